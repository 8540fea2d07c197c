// Stand-in for BidMachine: the holder of the device's advertising data.
package io.bidmachine;

public class AdvertisingDataManager {

    /** The advertising data fetched for a device. */
    public static class AdvertisingData {
    }
}
