// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.l32: called members only, doing nothing.
package yads;

public interface l32 {
    boolean a(m22 candidate);
}
