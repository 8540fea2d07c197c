// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.wl1: called members only, doing nothing.
package yads;

public interface wl1 {

    Object apply(Object value);
}
