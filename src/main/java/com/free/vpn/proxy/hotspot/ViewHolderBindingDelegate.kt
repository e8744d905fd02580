package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A list item holder's view binding, bound from the holder on first read and kept for the
 * holder's life (the item view of a holder never changes).
 */
class ViewHolderBindingDelegate<H : RecyclerView.ViewHolder, T>(
    private val bind: (H) -> T
) : ReadOnlyProperty<H, T> {
    private var binding: T? = null

    override fun getValue(thisRef: H, property: KProperty<*>): T =
        binding ?: bind(thisRef).also { binding = it }
}

/** The same delegate bound from the holder's item view, e.g. with ItemFaqBinding::bind. */
fun <T> ViewHolderBindingDelegate(bind: (View) -> T): ViewHolderBindingDelegate<RecyclerView.ViewHolder, T> =
    ViewHolderBindingDelegate { holder: RecyclerView.ViewHolder -> bind(holder.itemView) }

/** The name some holders use for ViewHolderBindingDelegate. */
typealias ViewHolderBindingProperty<H, T> = ViewHolderBindingDelegate<H, T>

@JvmName("viewHolderBindingPropertyOfView")
fun <T> ViewHolderBindingProperty(bind: (View) -> T): ViewHolderBindingDelegate<RecyclerView.ViewHolder, T> =
    ViewHolderBindingDelegate(bind)
