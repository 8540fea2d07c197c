// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.u31: called members only, doing nothing.
package yads;

public interface u31 {
}
