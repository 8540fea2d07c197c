// Stand-in for Play Billing's shrunk internal log event com.google.android.gms.internal.play_billing.zzjg.
package com.google.android.gms.internal.play_billing;

public final class zzjg {
}
