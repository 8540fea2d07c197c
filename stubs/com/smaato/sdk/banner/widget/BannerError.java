// Stand-in for the Smaato banner load error.
package com.smaato.sdk.banner.widget;

public enum BannerError { NO_AD_AVAILABLE, INVALID_REQUEST }
