// Stand-in for the IAB Open Measurement SDK's ad session (com.iab.omid.library.appodeal.adsession.AdSession): measurement is not here; the session keeps its last error and whether it finished.
package com.iab.omid.library.appodeal.adsession;

public class AdSession {
    private ErrorType lastErrorType;
    private String lastErrorMessage;
    private boolean finished;

    public void error(ErrorType errorType, String message) {
        lastErrorType = errorType;
        lastErrorMessage = message;
    }

    public void finish() {
        finished = true;
    }
}
