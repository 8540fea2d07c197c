// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.q20: called members only, doing nothing.
package yads;

public class q20 {
}
