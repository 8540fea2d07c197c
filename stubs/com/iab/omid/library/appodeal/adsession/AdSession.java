// Stand-in for the IAB Open Measurement SDK's ad session (com.iab.omid.library.appodeal.adsession.AdSession): measurement is not here, so errors and the finish go nowhere.
package com.iab.omid.library.appodeal.adsession;

public class AdSession {
    public void error(ErrorType errorType, String message) {
    }

    public void finish() {
    }
}
