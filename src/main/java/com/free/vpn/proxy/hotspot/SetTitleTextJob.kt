/*
 * Builds the subscription item's first title text from the view model, using the title view's
 * context, and sets it on that view.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemType2Binding

class SetTitleTextJob(private val binding: SubscriptionListItemType2Binding,
                      private val provider: SubscriptionItemVM) {
    suspend fun setTitleText() {
        val title = binding.title
        val context = title.getContext()
        val textSpan = provider.buildTitle1Text(context)
        title.setText(textSpan)
    }
}
