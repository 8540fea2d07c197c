// Stand-in for the IAB Open Measurement SDK's error kinds (com.iab.omid.library.appodeal.adsession.ErrorType).
package com.iab.omid.library.appodeal.adsession;

public enum ErrorType {
    GENERIC,
    VIDEO
}
