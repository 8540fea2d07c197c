// Stand-in for the Moloco SDK's bid response model (com.moloco.sdk.internal.ortb.model.OrtbResponse).
package com.moloco.sdk.internal.ortb.model

class OrtbResponse(val seatBids: List<OrtbSeatBid>)
