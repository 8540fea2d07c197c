// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.i83: called members only, doing nothing.
package yads;

public class i83 {
}
