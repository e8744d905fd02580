/*
 * Transforms each upstream value in one of four ways chosen by selector: a lifetime-offer
 * countdown label, an IP-check pass flag, a device-list load, or a supplied mapper. input and
 * extra are cast per selector, so callers must pair each selector with matching types.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.cascade.ErrorCaseRule
import com.free.vpn.proxy.hotspot.data.model.config.LifetimeOfferTestVariantType
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

// Shared collector; [selector] picks which of the four behaviours runs.
@Suppress("UNCHECKED_CAST")
class SwitchingFlowCollector(
    val selector: Int,
    val input: Any?,
    val extra: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                val collector = input as FlowCollector<String?>
                val elapsedMs = (value as Number).toLong()
                val manager = extra as SubscriptionManager
                val config = manager.settingsStore.lifetimePromoConfig
                // An empty label is emitted only when a promo config exists and is disabled; a
                // missing config falls through to the variant check.
                if (config?.let { !it.enabled } ?: false) {
                    collector.emit("")
                } else {
                    val countdownText = when {
                        manager.getLifetimeOfferVariant()?.variantType == LifetimeOfferTestVariantType.QUANTITY -> {
                            val totalDeals = manager.getLifetimeOfferVariant()?.timeoutMinutes ?: 20
                            val totalTimeoutMs = TimeUnit.MINUTES.toMillis(totalDeals.toLong())
                            // Scales elapsed time over the timeout onto 580: with the default 20
                            // minutes (1200000 ms) and 600000 ms elapsed, the ratio 0.5 gives 290.
                            val soldValue = (580 * (elapsedMs.toFloat() / totalTimeoutMs)).toInt()
                            manager.context.getString(R.string.se_offer_n_of_1000_orders, soldValue.toString())
                        }
                        // TIME formats the value unchanged as mm:ss; a variant of neither type, or
                        // none at all, emits null.
                        manager.getLifetimeOfferVariant()?.variantType == LifetimeOfferTestVariantType.TIME -> {
                            val remainingMs = elapsedMs
                            manager.context.getString(R.string.se_offer_1_plus_free_1500_orders, remainingMs.formatAsTime("mm:ss"))
                        }
                        else -> null
                    }
                    collector.emit(countdownText)
                }
            }
            1 -> {
                val collector = input as FlowCollector<Boolean>
                val ipCheckResult = value as Result<String?>
                val holder = extra as VpnStateHolder
                val timeoutRule = holder.errorCaseRule is ErrorCaseRule.IpCheckTimeoutRule
                // A timeout rule forces false; otherwise the check passes only on a successful
                // result equal to the server's domain, and a failure or null gives false.
                val success: Boolean? = if (timeoutRule) {
                    false
                } else {
                    val result = ipCheckResult.getOrNull()
                    result?.let { it == holder.server.domain }
                }
                collector.emit(success ?: false)
            }
            2 -> {
                val account = value as Account?
                val entities = account?.devices?.filter { !it.logoutStatus } ?: emptyList()
                input as CoroutineScope
                extra as DevicesVM
                input.launchTask(DevicesLoadAction(extra, entities, null))
            }
            else -> {
                // Any other selector applies the mapper and forwards its result as is.
                val collector = input as FlowCollector<Any?>
                val mapper = extra as (Any?) -> Any?
                collector.emit(mapper(value))
            }
        }
    }
}
