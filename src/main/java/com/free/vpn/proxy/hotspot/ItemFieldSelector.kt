/*
 * Function object mapping a ScopedCollectionProvider to its tags value.
 */
package com.free.vpn.proxy.hotspot

internal object ItemFieldSelector : (ScopedCollectionProvider) -> Any? {
    override fun invoke(item: ScopedCollectionProvider): Any? {
        return item.tags
    }
}
