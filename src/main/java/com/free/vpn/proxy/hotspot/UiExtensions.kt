package com.free.vpn.proxy.hotspot

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/** Fragment-side helpers of the subscription screens. */
object UiExtensions {
    @JvmStatic fun isTv(fragment: Fragment): Boolean =
        fragment.requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    @JvmStatic fun drawable(fragment: Fragment, resId: Int): Drawable? = ContextCompat.getDrawable(fragment.requireContext(), resId)

    @JvmStatic fun <T> orDefault(value: T?, default: T): T = value ?: default

    @JvmStatic fun navigate(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) {
        fragment.findNavController().navigate(directions, navOptions)
    }
}
