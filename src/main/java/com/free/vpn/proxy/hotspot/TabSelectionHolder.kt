/*
 * Tracks which of two tabs is selected, Free at 0 and Vip at 1, starting on Vip for VIP users.
 * Switching marks only the chosen tab's root view as selected.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.TabItemVipSbsBinding

class TabSelectionHolder(
    isVip: Boolean,
    val onTabSelected: FragmentResultHandler
) {
    /**
     * Must be assigned before selectTab for views to update; with an empty list only the index
     * changes.
     */
    var tabs: List<TabItemVipSbsBinding> = emptyList()

    var selectedIndex: Int = if (isVip)
        1
    else
        0

    fun selectTab(listType: ListType)
    {
        val index = when (listType)
        {
            ListType.Free -> 0
            ListType.Vip -> 1
        }
        // Reselecting the current tab leaves both the views and the index untouched.
        if (selectedIndex == index)
            return
        tabs.forEachIndexed { i, tab ->
            tab.root.isSelected = i == index
        }
        selectedIndex = index
    }
}
