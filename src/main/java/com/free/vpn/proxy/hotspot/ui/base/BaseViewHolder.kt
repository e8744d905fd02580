package com.free.vpn.proxy.hotspot.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list item holders. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
