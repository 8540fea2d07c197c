// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.vq2: called members only, doing nothing.
package yads;

public interface vq2 {
    void a(Object value);
}
