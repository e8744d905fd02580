/*
 * Supplies the ViewModelProvider.Factory for a fragment-scoped view model, reading the owner
 * through a Lazy so it is resolved only when the factory is requested.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<*>,
    private val kind: Int
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // фабрика владельца, если она есть, иначе фабрика фрагмента
        val owner = (viewModelLazy.value as ViewModelStoreOwner)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
