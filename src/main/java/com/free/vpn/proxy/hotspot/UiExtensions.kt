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

    private const val QR_TUTORIAL_SHOWN = "qr_tutorial_shown"

    /**
     * The QR payment tutorial is shown once: the first ask records it as shown and answers false
     * (show it); every later ask answers true (skip it).
     */
    @JvmStatic fun isQrTutorialSkipped(fragment: Fragment): Boolean {
        if (ConfigStore.prefs.getBoolean(QR_TUTORIAL_SHOWN, false)) return true
        ConfigStore.prefs.edit().putBoolean(QR_TUTORIAL_SHOWN, true).apply()
        return false
    }

    @JvmStatic fun navigate(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) {
        fragment.findNavController().navigate(directions, navOptions)
    }
}
