// Stand-in for the Smaato banner reload interval.
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval { DISABLED }
