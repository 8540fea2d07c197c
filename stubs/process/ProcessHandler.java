// Stand-in for BidMachine: the handler that an ad's process callback is held in.
package process;

public interface ProcessHandler {
}
