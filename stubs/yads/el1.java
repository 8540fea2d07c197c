// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.el1: called members only, doing nothing.
package yads;

public class el1 {
}
