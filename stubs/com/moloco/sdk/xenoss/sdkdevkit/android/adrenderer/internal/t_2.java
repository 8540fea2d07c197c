// Stand-in for the Moloco SDK's shrunk internal adrenderer.internal.t_2 (a lifecycle observer): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class t_2 {
}
