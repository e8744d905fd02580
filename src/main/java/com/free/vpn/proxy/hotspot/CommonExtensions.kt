package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.google.firebase.auth.FirebaseAuth

/** Helpers shared by the payment, account and quiz code. */
object CommonExtensions {
    /** The object as log text: its JSON, pretty with isPretty (defaultsMask is the compiled default-argument mask callers pass). */
    @JvmStatic
    fun serialize(value: Any?, isPretty: Boolean, defaultsMask: Int): String = value.toLogString(isPretty)

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) =
        ViewUtils.navigate(fragment, directions, navOptions)

    @JvmStatic
    fun firebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
}
