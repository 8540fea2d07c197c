// Stand-in for the Moloco SDK's createAdInfo: builds the ad an event is about from its ad unit id.
package com.moloco.sdk.publisher

fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId)
