// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.qn0: called members only, doing nothing.
package yads;

public class qn0 extends cf2 {
}
