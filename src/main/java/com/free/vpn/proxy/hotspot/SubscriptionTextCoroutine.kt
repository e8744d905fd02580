/*
 * Fills a subscription list row's title and subtitle with text built by the item view model, each
 * built with the context of its own view.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemBinding

internal suspend inline fun subscriptionTextCoroutine(
    itemViewBinding2: SubscriptionListItemBinding,
    it: SubscriptionItemVM,
) {
    //title
    itemViewBinding2.title.text = it.buildTitle1Text(itemViewBinding2.title.context)
    //description
    itemViewBinding2.subtitle.text = it.buildSubtitle1Text(itemViewBinding2.subtitle.context)
}
