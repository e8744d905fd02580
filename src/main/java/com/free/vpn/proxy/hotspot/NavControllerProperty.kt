/*
 * Exposes MainActivity's navController as a bound property reference, reading it from the receiver
 * cast to MainActivity on each get.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlin.jvm.internal.PropertyReference0Impl

class NavControllerProperty(activity: Any?) : PropertyReference0Impl(activity, MainActivity::class.java, "navController", "getNavController()Landroidx/navigation/NavController;", 0) {
    override fun get(): Any = (receiver as MainActivity).navController
}
