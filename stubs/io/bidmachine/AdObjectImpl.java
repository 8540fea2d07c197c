// Stand-in for BidMachine: the ad object built from a response, with its log line.
package io.bidmachine;

public class AdObjectImpl {

    public static String responseLogMessage(AdResponse response) {
        return String.format("ad object - %s", response);
    }
}
