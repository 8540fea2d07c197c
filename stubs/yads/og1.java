// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.og1: called members only, doing nothing.
package yads;

public interface og1 {
    void a(Object value, ew0 info);
}
