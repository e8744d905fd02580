/*
 * Supplies a ViewModelProvider.Factory when invoked as a function: it resolves the lazy store
 * owner and returns that owner's default factory if it offers one, otherwise the fragment's own
 * default factory.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : () -> ViewModelProvider.Factory {
    // Uses the owner's default factory when it has one, else the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading viewModelLazy.value here first forces the lazy owner to initialize, so it is
        // created on the first invocation rather than at construction.
        val factory =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.let { owner ->
                    val defs = owner.defaultViewModelProviderFactory
                    defs
                }
        if (factory != null) {
            return factory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
