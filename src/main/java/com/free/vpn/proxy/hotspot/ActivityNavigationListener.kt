/*
 * Pushes ResetStateAction to the main activity's view model on every navigation destination
 * change, whatever the destination or its arguments.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.free.vpn.proxy.hotspot.ui.main.MainActivity

class ActivityNavigationListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.vm.pushAction(ResetStateAction)
    }
}
