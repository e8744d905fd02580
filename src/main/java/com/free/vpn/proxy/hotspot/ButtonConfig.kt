package com.free.vpn.proxy.hotspot

import androidx.annotation.ColorRes

/** A tutorial bubble's button: its tint, its text (null: the default text) and what a tap does. */
data class ButtonConfig(
    @ColorRes val color: Int,
    val text: LocalizedText?,
    val action: () -> Unit,
)
