package com.free.vpn.proxy.hotspot

import androidx.recyclerview.widget.DiffUtil

/** The sandbox list's rows: the same row when the title is the same, unchanged when equal. */
object ListItemComparator : DiffUtil.ItemCallback<TitleProvider>() {
    override fun areItemsTheSame(oldItem: TitleProvider, newItem: TitleProvider): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: TitleProvider, newItem: TitleProvider): Boolean =
        oldItem == newItem
}
