// Stand-in for the Moloco SDK's seat bid model (com.moloco.sdk.internal.ortb.model.OrtbSeatBid).
package com.moloco.sdk.internal.ortb.model

class OrtbSeatBid(val bids: List<OrtbAdResponse>)
