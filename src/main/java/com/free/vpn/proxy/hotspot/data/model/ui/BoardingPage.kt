/*
 * Content of one boarding page: a drawable resource id with title and subtitle text.
 */
package com.free.vpn.proxy.hotspot.data.model.ui

import androidx.annotation.DrawableRes

data class BoardingPage(
    @DrawableRes val imageResId: Int,
    val title: String,
    val subtitle: String,
)
