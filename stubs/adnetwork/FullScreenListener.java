// Stand-in for BidMachine's Google Ad Manager adapter: what a full-screen ad reports its events to.
package adnetwork;

public interface FullScreenListener {
}
