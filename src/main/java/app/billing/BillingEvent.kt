package app.billing

import com.google.android.gms.internal.play_billing.zzjg

/**
 * One billing log event, as sent to the logging transport.
 */
class BillingEvent(@JvmField val payload: zzjg)
