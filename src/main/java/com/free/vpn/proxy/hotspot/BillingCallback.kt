package com.free.vpn.proxy.hotspot

import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb

/**
 * A waiter for the billing connection (resumed through [resumer] once the client connects), and the
 * billing client's log of call outcomes.
 */
class BillingCallback(private val manager: BillingManagerImpl?, private val resumer: ContinuationResumer?) {
    fun resume(result: Result<Unit>) {
        resumer?.resume(result)
    }

    fun logSuccess(log: zzfb) = zzb.zzi("BillingClient", log.toString())

    fun logFailure(log: zzfb) = zzb.zzj("BillingClient", log.toString())
}
