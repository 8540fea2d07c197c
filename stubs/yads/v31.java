// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.v31: called members only, doing nothing.
package yads;

public interface v31 {

    void a(long first, long second, long third);
}
