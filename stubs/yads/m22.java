// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.m22: called members only, doing nothing.
package yads;

public class m22 {
}
