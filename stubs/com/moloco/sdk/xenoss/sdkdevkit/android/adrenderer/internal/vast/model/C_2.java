// Stand-in for a shrunk Moloco VAST model class (vast.model.C_2), used as a map key.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public final class C_2 {
}
