package com.free.vpn.proxy.hotspot

import android.widget.TextView

/** Fills a plan row's special-offer badge with the label's text in the item's language. */
class BadgeBindingCoroutine(private val badge: TextView, private val vm: SubscriptionItemVM) {
    fun bind() {
        badge.text = vm.specialOfferLabel?.text(vm.locale)?.let { vm.formatText(badge.context, it) }
    }
}
