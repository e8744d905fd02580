package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemLifetimeBinding
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.SubscriptionsAdapter

/** Fills the lifetime plan row's title and subtitle from the item's config texts. */
class LifetimeBindingCoroutine(
    private val binding: SubscriptionListItemLifetimeBinding,
    private val vm: SubscriptionItemVM,
    private val adapter: SubscriptionsAdapter,
) {
    fun bind() {
        binding.title.text = vm.buildTitle1Text(adapter.context)
        binding.subtitle.text = vm.buildSubtitle1Text(adapter.context)
    }
}
