/*
 * Keeps an activity's toolbar in step with subscription state. It also holds the support, account
 * and drawer callbacks and an optional toolbar fragment reference for other code. Watching starts
 * at construction and updates the buy-premium button on each status emission.
 */
package com.free.vpn.proxy.hotspot

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.databinding.LayoutToolbarBinding
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ToolbarController(
    val activity: AppCompatActivity,
    val toolbarLayout: LayoutToolbarBinding,
    val supportProvider: SupportProvider,
    val settings: AppSettings,
    supportButtonCallback: () -> Any?,
    accountButtonCallback: () -> Any?,
    navCallback: (DrawerAction) -> Any?,
) {
    var fragment: NewToolbarFragment? = null
    val supportButtonCallback: () -> Any? = supportButtonCallback
    val accountButtonCallback: () -> Any? = accountButtonCallback
    val navCallback: (DrawerAction) -> Any? = navCallback

    init {
        // settings must be an AppSettingsImpl; any other AppSettings makes construction throw
        // ClassCastException.
        val appSettings = settings as AppSettingsImpl
        appSettings.getSubscriptionStatus().isActive
        // A StateFlow gives a new collector its current value first, so the button is set at once
        // from the present status, not only on later changes.
        val flow: StateFlow<*> = appSettings.getSubscriptionStatusFlow()
        // Runs in the activity's lifecycleScope, so collection stops when the activity is
        // destroyed.
        // The buy-premium button shows while there is no active subscription.
        flow.onEach { status -> toolbarLayout.btnBuyPremium.isVisible = !(status as SubscriptionStatus).isActive }
            .launchIn(activity.lifecycleScope)
    }
}
