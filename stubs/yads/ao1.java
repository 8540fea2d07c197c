// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ao1: called members only, doing nothing.
package yads;

public interface ao1 {
    void a(mo element, w73 state);
}
