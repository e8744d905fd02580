/*
 * Shows the drawer's offer badge when visible is true, otherwise sets it GONE, each time update
 * runs.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

class OfferBadgeVisibilityUpdater(
    private val drawerBinding: DrawerNavigationPresenter,
    private val visible: Boolean
) {
    fun update() {
        drawerBinding.drawerBinding.offerBadge.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
