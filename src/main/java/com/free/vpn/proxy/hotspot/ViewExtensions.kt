package com.free.vpn.proxy.hotspot

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Inflater and context lookups for list adapters. */
object ViewExtensions {
    @JvmStatic fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    @JvmStatic fun holderContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context
}
