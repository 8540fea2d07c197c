// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.eo0: called members only, doing nothing.
package yads;

public interface eo0 {
}
