package com.free.vpn.proxy.hotspot

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** Inflater and context lookups for list adapters. */
object ViewExtensions {
    @JvmStatic fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    @JvmStatic fun holderContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

    /** The fragment's view binding, renewed with each view (see FragmentViewBindingDelegate). */
    @JvmStatic fun <T : ViewBinding> viewBinding(fragment: Fragment, factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
        FragmentViewBindingDelegate(fragment, factory)
}
