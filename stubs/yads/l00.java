// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.l00: called members only, doing nothing.
package yads;

public interface l00 {

    void onInitializationCompleted();
}
