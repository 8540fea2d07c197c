// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.nf2: called members only, doing nothing.
package yads;

public class nf2 {

    public void onRenderedFirstFrame() {
    }
}
