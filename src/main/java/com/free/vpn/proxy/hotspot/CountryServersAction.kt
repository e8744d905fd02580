package com.free.vpn.proxy.hotspot

import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment

// Runs the VIP tab animation and, depending on [variant], navigates or switches the pager to page 1.
class CountryServersAction(
    val fragment: CountryServersFragment,
    val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Every variant plays the VIP tab animation first. Variant 0 does nothing more, 1 opens
        // the paywall, and any other value selects pager page 1.
        when (variant) {
            0 -> {
                fragment.vipTabAnimation(true)
            }
            1 -> {
                fragment.vipTabAnimation(true)
                fragment.navigateSafe(ActionOnlyNavDirections(R.id.action_global_paywallFragment), null)
            }
            else -> {
                fragment.vipTabAnimation(true)
                fragment.vb.pager.currentItem = 1
            }
        }
    }
}
