// Stand-in for BidMachine: releases fetched requests; nothing is fetched here, so there is nothing to release.
package io.bidmachine;

public final class BidMachineFetcher {
    public static void release(AdRequest request) {
    }

    public static String fetchMessage(AdRequest request) {
        return "Fetched " + request;
    }

    public static String releaseMessage(AdRequest request) {
        return "Released " + request;
    }
}
