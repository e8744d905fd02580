package com.free.vpn.proxy.hotspot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** The inflater of the view's context, for custom views that inflate their own layout. */
val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

/** Inflates an item layout for this parent without attaching it (adapters' view holders). */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)
