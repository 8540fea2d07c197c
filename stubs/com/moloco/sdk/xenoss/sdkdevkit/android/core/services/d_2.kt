// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2: a button's type, position and size.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class d_2(@JvmField val a: Any?, @JvmField val b: g_2, @JvmField val c: h_2)
