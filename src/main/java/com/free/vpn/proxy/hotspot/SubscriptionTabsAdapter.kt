package com.free.vpn.proxy.hotspot

import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.databinding.TabItemVipSbsBinding

/**
 * The paywall's two tabs, general (position 0) and VIP (position 1): marks the selected one and
 * reports a click on the other through [onTabSelected] (true for VIP). With [isVipOnly] only the
 * VIP tab is shown.
 */
class SubscriptionTabsAdapter(
    val isVipOnly: Boolean,
    private val onTabSelected: (isVip: Boolean) -> Unit = {},
) {
    var selectedPosition: Int = if (isVipOnly) 1 else 0
        private set

    var tabs: List<TabItemVipSbsBinding> = emptyList()
        set(value) {
            field = value
            value.firstOrNull()?.root?.isVisible = !isVipOnly
            markSelected()
        }

    fun onTabClicked(binding: TabItemVipSbsBinding, position: Int) {
        if (position != selectedPosition) {
            onTabSelected(position == 1)
        }
    }

    fun selectTab(isVip: Boolean) {
        selectedPosition = if (isVip) 1 else 0
        markSelected()
    }

    private fun markSelected() {
        tabs.forEachIndexed { index, tab -> tab.root.isSelected = index == selectedPosition }
    }
}
