// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.sk0: called members only, doing nothing.
package yads;

public interface sk0 {

    sk0 a = () -> {
    };

    void release();
}
