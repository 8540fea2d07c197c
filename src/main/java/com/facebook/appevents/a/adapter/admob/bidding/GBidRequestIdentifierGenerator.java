/*
 * Builds request identifiers from a UUID, the current time in milliseconds, the ad type name and
 * four random characters. When pooling is requested, it also keeps the latest identifier for each
 * ad type in static fields. getPoolIdentifier hands a kept identifier out once and then clears its
 * slot, so a second call for the same type returns an empty string until a new pooled identifier
 * is made.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import com.facebook.appevents.a.cfg.AdShowType;

import app.ads4.AppUtils;

import logging.Logger2;

public class GBidRequestIdentifierGenerator {

    /**
     * One slot per ad type; an empty string means no pooled identifier is waiting.
     */
    private static String bannerIdentifier = "";
    private static String interIdentifier = "";
    private static String videoIdentifier = "";

    public static String generateIdentifier(final AdShowType adType, boolean pooling) {
        final String prefix = AppUtils.getUuid() + System.currentTimeMillis() + adType.getName();
        // four random characters appended to the identifier
        StringBuilder randomPart = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // nextInt(36) picks an index from 0 to 35 in RANDOM_CHARS, so the suffix is always
            // four characters long.
            randomPart.append(Logger2.RANDOM_CHARS[Logger2.RANDOM.nextInt(36)]);
        }
        final String requestString = prefix + randomPart.toString();
        // Only pooled requests overwrite a slot, and types other than banner, interstitial and
        // video never do.
        if (pooling) {
            if ( adType == AdShowType.BANNER ) {
                bannerIdentifier = requestString;
            } else if ( adType == AdShowType.INTERSTITIAL ) {
                interIdentifier = requestString;
            } else if ( adType == AdShowType.VIDEO ) {
                videoIdentifier = requestString;
            }
        }
        return requestString;
    }

    /**
     * Returns the slot for the given type and empties it; any other type gets an empty string.
     */
    public static String getPoolIdentifier(final AdShowType adType){
        if ( adType == AdShowType.BANNER ) {
            String temp = bannerIdentifier;
            bannerIdentifier = "";
            return temp;
        } else if ( adType == AdShowType.INTERSTITIAL ) {
            String temp = interIdentifier;
            interIdentifier = "";
            return temp;
        } else if ( adType == AdShowType.VIDEO ) {
            String temp = videoIdentifier;
            videoIdentifier = "";
            return temp;
        }
        return "";
    }
}
