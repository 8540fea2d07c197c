// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.p30: called members only, doing nothing.
package yads;

public class p30 {
}
