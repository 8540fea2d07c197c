// Stand-in for BidMachine's Google Ad Manager adapter: the listener that hands an ad's events to its callback.
package adnetwork;

public class AdEventDispatcher implements FullScreenListener {
    public Object callback;

    public void onClicked() {
    }

    public void onImpression() {
    }
}
