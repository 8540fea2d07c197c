// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2: a position in dp.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class g_2(@JvmField val a: Float, @JvmField val b: Float)
