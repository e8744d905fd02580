/*
 * Converts each value from an upstream flow into a UI-facing value, picking the conversion by the
 * branch number fixed at construction. Most branches cast the raw value to one expected type, so
 * an upstream value of another type throws ClassCastException. Branches 0 and 2 can drop a value
 * without emitting anything.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariantType
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value with the mapping selected by [branch] and forwards the result to [downstream].
 */
class StateMappingCollector(
    val downstream: FlowCollector<Any?>,
    val branch: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            // Forwards only values that are non-null and CONNECTED; every other state is dropped.
            0 -> value.takeUnless { it == null || it as ConnectionState != ConnectionState.CONNECTED }?.let { downstream.emit(it) }
            // A count maps to a flag: 3 gives true, 0 or -1 gives false.
            1 -> downstream.emit((value as Number).toInt() > 0)
            2 -> (value as VpnConnectionState).toUiState().takeUnless { it == null }?.let { downstream.emit(it) }
            3 -> downstream.emit((value as Account?)?.token)
            4 -> downstream.emit((value as Account?)?.coinsStatus)
            5 -> downstream.emit((value as Number).toLong().formatDate())
            6 -> downstream.emit((value as Number).toLong().formatDate())
            7 -> downstream.emit((value as SubscriptionState).isNotGeneral)
            8 -> downstream.emit(!(value as ScreenState).tutorialStep.let { it == null })
            // The safe cast emits null for any value that is not a ShownEvent instead of throwing.
            9 -> downstream.emit((value as? ShownEvent)?.model?.step)
            10 -> {
                val (account, promoCurrentMeta) = value as Pair<Account?, DiscountPromoVariant?>
                val vipSubscription = account?.vipSubscription
                // Both the missing-account case (null) and the lifetime case (false) become false
                // through the == true check.
                val vipNotLifetime = if (account != null && vipSubscription != null) {
                    account.generalSubscription
                    !vipSubscription.isLifetime()
                } else {
                    null
                } == true
                // A banner needs a non-lifetime VIP subscription and a promo whose type is not
                // NoBanner.
                downstream.emit(vipNotLifetime && (account != null && promoCurrentMeta != null && promoCurrentMeta.type != DiscountPromoVariantType.NoBanner))
            }
            11 -> downstream.emit(value as VipStatus == VipStatus.General)
            12 -> downstream.emit((value as SubscriptionStatus).isActive)
            13 -> downstream.emit((value as? ShownEvent)?.model?.step)
            14 -> downstream.emit(!(value as Account?).let { it == null })
            // Every mapped country starts with the selection flag set to false.
            15 -> downstream.emit((value as List<ConfigEntry>).map { it.run { CountryItem(it.name, it.code, UrlFlagModel(it.flag), false) } })
            else -> downstream.emit(!(value as Account?).let { it == null })
        }
    }

}
