package com.free.vpn.proxy.hotspot

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.databinding.LayoutToolbarBinding
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Watches the subscription status for as long as the activity lives.
 */
class ToolbarController(
    val activity: AppCompatActivity,
    val toolbarLayout: LayoutToolbarBinding,
    val supportProvider: SupportProvider,
    val settings: AppSettings,
    supportButtonCallback: MainNavigationLambda,
    accountButtonCallback: MainNavigationLambda,
    navCallback: DrawerActionFactory,
) {
    var fragment: NewToolbarFragment? = null
    val supportButtonCallback: Function0<*> = supportButtonCallback
    val accountButtonCallback: Function0<*> = accountButtonCallback
    val navCallback: Function1<*, *> = navCallback

    init {
        // Throws ClassCastException unless settings is an AppSettingsImpl.
        val appSettings = settings as AppSettingsImpl
        appSettings.subscriptionStatus.isActive
        val flow: StateFlow<*> = appSettings.subscriptionStatusFlow
        // Runs in the activity's lifecycleScope, so collection stops when the activity is
        // destroyed.
        MappedFlow(flow, 12).onEach(ToolbarStatusCollector(this, null))
            .launchIn(activity.lifecycleScope)
    }
}
