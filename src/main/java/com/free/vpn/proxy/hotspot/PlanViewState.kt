package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PersonalServerSubscriptionItem
import java.util.Locale

/**
 * One plan of the dedicated-server paywall, from an item of the personal-servers subscription
 * config (configId is that config's id). The order's product id is
 * "<productPrefix>.personal.<country>.<productSuffix>", e.g. "p.personal.de.m1".
 */
class PlanViewState(val configId: String, val item: PersonalServerSubscriptionItem, val locale: Locale) {
    var selected: Boolean = item.default

    private val isChinese: Boolean get() = locale.country == Locale.CHINA.country

    val planId: String get() = item.productIdSuffix.orEmpty()
    val planName: String? get() = if (isChinese) item.nameCN else item.nameEN
    val planTitle: String? get() = if (isChinese) item.descriptionCN else item.descriptionEN
    val planArg: String? get() = item.period
    val productPrefix: String get() = configId
    val productSuffix: String get() = item.productIdSuffix.orEmpty()
    val price: Float get() = item.amount ?: 0f
    val amount: Float get() = price
}
