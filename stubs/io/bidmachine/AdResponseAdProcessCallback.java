// Stand-in for BidMachine: the process callback of a response's ad, with the log lines for each step.
package io.bidmachine;

public class AdResponseAdProcessCallback {

    public static String loadSuccessMessage(AdResponse response) {
        return String.format("load success - %s", response);
    }

    public static String loadFailMessage(AdResponse response) {
        return String.format("load fail - %s", response);
    }

    public static String showSuccessMessage(AdResponse response) {
        return String.format("show success - %s", response);
    }

    public static String showFailMessage(AdResponse response) {
        return String.format("show fail - %s", response);
    }

    public static String impressionMessage(AdResponse response) {
        return String.format("impression - %s", response);
    }

    public static String clickMessage(AdResponse response) {
        return String.format("click - %s", response);
    }

    public static String finishMessage(AdResponse response) {
        return String.format("finish - %s", response);
    }

    public static String closeMessage(AdResponse response) {
        return String.format("close - %s", response);
    }
}
