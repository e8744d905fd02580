/*
 * Lazily produces a value from the owner: caseId 0 resolves the owner's source, and any other
 * caseId builds a new InnerProvider.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

class LazyProviderLambda(
    val owner: ClassOwner,
    val caseId: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun `invoke`(): Any? {
        return when (caseId) {
            0 -> SourceResolver.resolve(owner.source)
            else -> InnerProvider(owner)
        }
    }

}
