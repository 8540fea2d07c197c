// Stand-in for the Moloco SDK's bid model (com.moloco.sdk.internal.ortb.model.OrtbAdResponse).
package com.moloco.sdk.internal.ortb.model

class OrtbAdResponse(
    val id: String,
    val adm: String,
    val nurl: String?,
    val price: Float,
    val ext: Any?,
    val crid: String?,
)
