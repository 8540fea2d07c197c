// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2: a button's type.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class c_2 {
}
