// Stand-in for the Moloco SDK's metrics database (com.moloco.sdk.acm.db.MetricsDb): the ad service is not here.
package com.moloco.sdk.acm.db;

public class MetricsDb {
    /** The one database of the process, once built. */
    public static volatile MetricsDb n;
}
