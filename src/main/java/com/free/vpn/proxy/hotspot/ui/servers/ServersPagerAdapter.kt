/*
 * Gives a ViewPager2 two pages, all servers first and recommended servers second, and each page
 * reports a chosen server through the same onSelected callback.
 */
package com.free.vpn.proxy.hotspot.ui.servers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.free.vpn.proxy.hotspot.AllServersListType
import com.free.vpn.proxy.hotspot.RecommendedServersListType
import com.free.vpn.proxy.hotspot.Server2
import com.free.vpn.proxy.hotspot.ServerSelectionType

class ServersPagerAdapter(
    private val parentFragment: Fragment,
    private val onSelected: (Server2, ServerSelectionType) -> Unit
) : FragmentStateAdapter(parentFragment) {
    /**
     * Both page fragments are built once, together with the adapter, and createFragment returns
     * these same instances. A position other than 0 or 1 throws IndexOutOfBoundsException.
     */
    private val fragments = listOf(
        ServersPagerFragment(AllServersListType, onSelected),
        ServersPagerFragment(RecommendedServersListType, onSelected)
    )

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
