/*
 * Obtains the member scope from a lazy value created by the storage manager and casts each result.
 */
package com.free.vpn.proxy.hotspot

class LazyMemberScopeHolder(
    storageManager: Observable2,
    getScope: () -> ScopedCollectionProvider
) : MemberScopeHolder() {
    private val lazyScope = (storageManager as ModuleName).lazy(ScopeSupplier(getScope, 1))

    override fun getMemberScope() = lazyScope() as ScopedCollectionProvider
}
