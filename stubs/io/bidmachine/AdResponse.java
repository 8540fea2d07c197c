// Stand-in for BidMachine: an auction's answer, with the log lines for what happens to its ad.
package io.bidmachine;

public class AdResponse {

    public static String loadMessage(AdResponse response) {
        return String.format("load - %s", response);
    }

    public static String showMessage(AdResponse response) {
        return String.format("show - %s", response);
    }

    public static String clickMessage(AdResponse response) {
        return String.format("click - %s", response);
    }

    public static String impressionMessage(AdResponse response) {
        return String.format("impression - %s", response);
    }

    public static String expiredMessage(AdResponse response) {
        return String.format("expired - %s", response);
    }

    public static String destroyMessage(AdResponse response) {
        return String.format("destroy - %s", response);
    }
}
