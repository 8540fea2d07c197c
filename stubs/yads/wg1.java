// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.wg1: called members only, doing nothing.
package yads;

public class wg1 {
}
