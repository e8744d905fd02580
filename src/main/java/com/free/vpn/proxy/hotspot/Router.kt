package com.free.vpn.proxy.hotspot

import androidx.navigation.NavDirections

/**
 * What the screens ask of the activity that hosts them: MainActivity implements it, and the activity
 * component hands it to the screens (ViewModelFactory2 -> ActivityDependency).
 */
interface Router {
    fun navigate(directions: NavDirections)

    /** Whether an account is logged in. */
    val isSigned: Boolean
}
