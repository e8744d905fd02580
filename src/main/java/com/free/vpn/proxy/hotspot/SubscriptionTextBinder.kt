/*
 * Fills the title2, subtitle2 and tail views of a subscription list item from the item view model.
 * Each view's visibility follows its entry's enabled flag, and its text is resolved for the
 * model's locale and then formatted with the view's context.
 */
package com.free.vpn.proxy.hotspot

import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemType2Binding

class SubscriptionTextBinder(
    private val binding: SubscriptionListItemType2Binding,
    private val textProvider: SubscriptionItemVM,
) {

    /**
     * Binds the three views one after another, each waiting for the previous view's formatting to
     * finish.
     */
    suspend fun bind() {
        bindTitle()
        bindSubtitle()
        bindTail()
    }

    private suspend fun bindTitle() {
        binding.title2.run {
            isVisible = textProvider.t2?.enabled.orDefault(false)

            // With no t2 entry, the text is set to null, which clears any text left from an
            // earlier bind.
            text = textProvider.t2?.text(textProvider.locale)?.let { textProvider.formatText(context, it) }
        }
    }

    private suspend fun bindSubtitle() {
        binding.subtitle2.run {
            isVisible = textProvider.sub2?.enabled.orDefault(false)

            text = textProvider.sub2?.text(textProvider.locale)?.let { textProvider.formatText(context, it) }
        }
    }

    private suspend fun bindTail() {
        binding.tail.run {
            isVisible = textProvider.tail?.enabled.orDefault(false)

            text = textProvider.tail?.text(textProvider.locale)?.let { textProvider.formatText(context, it) }
        }
    }
}
