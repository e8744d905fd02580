/*
 * Navigates with the NavController found from the fragment, passing the directions and the
 * optional navOptions, which may be null, straight through.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

object NavigationUtils {
    @JvmStatic fun navigate(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) {
        fragment.findNavController().navigate(directions, navOptions)
    }
}
