package com.free.vpn.proxy.hotspot

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Closes the screen: the fragment's destination leaves the back stack. */
fun Fragment.dismissScreen() {
    findNavController().popBackStack()
}

/** A countdown label: at least [minWidthDp] wide with equal-width digits, so it keeps its size while counting. */
fun TextView.applyTimerStyle(minWidthDp: Int) {
    minWidth = ContextUtils.dpToPx(minWidthDp)
    fontFeatureSettings = "tnum"
}
