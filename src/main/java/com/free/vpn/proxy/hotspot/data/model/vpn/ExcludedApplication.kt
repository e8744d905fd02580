/*
 * Pairs a package name and label with a selection flag; the icon sits outside equals and hashCode.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import android.graphics.drawable.Drawable

data class ExcludedApplication(
    val packageName: String,
    val label: String,
    var selected: Boolean = false
) {
    var iconDrawable: Drawable? = null
}
