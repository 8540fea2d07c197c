// Stand-in for BidMachine: keeps fetched requests until they are released.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

public final class BidMachineFetcher {
    private static final List<AdRequest> fetched = new ArrayList<>();

    public static synchronized void release(AdRequest request) {
        fetched.remove(request);
    }

    public static String fetchMessage(AdRequest request) {
        return "Fetched " + request;
    }

    public static String releaseMessage(AdRequest request) {
        return "Released " + request;
    }
}
