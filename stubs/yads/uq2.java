// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.uq2: called members only, doing nothing.
package yads;

public interface uq2 {
    void a(mn3 state);
}
