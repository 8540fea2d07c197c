package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.OrtbAdResponse
import com.moloco.sdk.internal.ortb.model.OrtbResponse
import com.moloco.sdk.internal.ortb.model.OrtbSeatBid

/**
 * Matches the literal text ${AUCTION_PRICE}; the dollar sign and braces are escaped so the regex
 * engine does not treat them as an anchor or a quantifier.
 */
private val auctionPricePattern: Regex = "\\$\\{AUCTION_PRICE\\}".toRegex()

/**
 * Replaces the auction price macro ${AUCTION_PRICE} within the ad markup and the notice URL
 * of every bid with the bid's price.
 */
internal fun OrtbResponse.replaceAuctionPrice(): OrtbResponse {
    // A new response is built and the receiver is left as it was; the order of seat bids and bids
    // is kept, and an empty list gives an empty response.
    val seatBidList = seatBids.map { seatBid ->
        val adResponseList = seatBid.bids.map { adResponse ->
            val priceString = adResponse.price.toString()
            // The price is written with Kotlin's default number formatting, so a price of 1.5
            // replaces the macro with "1.5".
            OrtbAdResponse(
                id = adResponse.id,
                adm = adResponse.adm.replace(auctionPricePattern, priceString),
                nurl = adResponse.nurl?.replace(auctionPricePattern, priceString),
                price = adResponse.price,
                ext = adResponse.ext,
                crid = adResponse.crid
            )
        }
        OrtbSeatBid(adResponseList)
    }
    return OrtbResponse(seatBidList)
}
