package com.free.vpn.proxy.hotspot

import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.databinding.SubscriptionListItemBinding

/**
 * Fills the second section of a plain plan row (title2, subtitle2, tail): each part is shown only
 * when its config enables it, its text in the item's language with the price placeholders filled.
 */
class SubscriptionItemBinder(
    private val binding: SubscriptionListItemBinding,
    private val vm: SubscriptionItemVM,
) {
    fun bind() {
        binding.title2.isVisible = vm.t2?.enabled.orDefault(false)
        binding.title2.text = vm.t2?.text(vm.locale)?.let { vm.formatText(binding.title2.context, it) }
        binding.subtitle2.isVisible = vm.sub2?.enabled.orDefault(false)
        binding.subtitle2.text = vm.sub2?.text(vm.locale)?.let { vm.formatText(binding.subtitle2.context, it) }
        binding.tail.isVisible = vm.tail?.enabled.orDefault(false)
        binding.tail.text = vm.tail?.text(vm.locale)?.let { vm.formatText(binding.tail.context, it) }
    }
}
