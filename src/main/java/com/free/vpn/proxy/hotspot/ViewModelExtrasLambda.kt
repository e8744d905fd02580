/*
 * Supplies CreationExtras by resolving the lazy owner on each call. It returns the owner's default
 * extras when the owner implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty
 * otherwise; index is never read.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    val viewModelLazy: kotlin.Lazy<ViewModelStoreOwner>,
    val index: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeProducer = viewModelLazy
        val ownerProducer = storeProducer.value
        return if (ownerProducer is HasDefaultViewModelProviderFactory) {
            (ownerProducer as? HasDefaultViewModelProviderFactory)?.let { it.defaultViewModelCreationExtras } ?: CreationExtras.Empty
        } else CreationExtras.Empty
    }
}
