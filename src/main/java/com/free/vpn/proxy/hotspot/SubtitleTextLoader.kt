package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemType2Binding

/**
 * Sets the row's subtitle to the item's styled subtitle1, built with that view's context.
 */
internal fun SubscriptionListItemType2Binding.loadSubtitleText(item: SubscriptionItemVM) {
    subtitle.text = item.buildSubtitle1Text(subtitle.context)
}
