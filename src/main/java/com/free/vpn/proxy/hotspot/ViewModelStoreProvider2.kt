/*
 * Supplies the ViewModelStore of a lazily created owner; both modes behave the same, and reading
 * the Lazy's value creates the owner on first access.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> return viewModelStore()
            else -> return viewModelStore()
        }
    }

    fun viewModelStore(): ViewModelStore {
        when (mode) {
            0 -> return viewModelLazy.value.viewModelStore
            else -> return viewModelLazy.value.viewModelStore
        }
    }
}
