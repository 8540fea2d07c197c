// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2: a size in dp.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class h_2(@JvmField val a: Float, @JvmField val b: Float)
