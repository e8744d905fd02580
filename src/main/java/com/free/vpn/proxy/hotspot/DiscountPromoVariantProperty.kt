/*
 * A reflective mutable property reference to SettingsStore.discountPromoVariant. get and set cast
 * the receiver to SettingsStore, and set also casts the value to DiscountPromoVariant, so a wrong
 * receiver or value type throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DiscountPromoVariantProperty : MutablePropertyReference1Impl(SettingsStore::class.java, "discountPromoVariant", "getDiscountPromoVariant()Lcom/free/vpn/proxy/hotspot/data/model/config/DiscountPromoVariant;", 0) {
    public override fun get(receiver: Any?): Any? = (receiver as SettingsStore).discountPromoVariant

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsStore).discountPromoVariant = value as DiscountPromoVariant
    }
}
