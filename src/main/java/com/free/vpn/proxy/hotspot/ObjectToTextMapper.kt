/*
 * For a callable, computes its JVM signature and returns, boxed, whether
 * BuiltinSignatureSets.signatures contains it.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

object ObjectToTextMapper : Lambda<Any?>(1),
    Function1<CallableBuilder, Any?> {
    override fun invoke(it: CallableBuilder): Any? {
        val version = SignatureTable.version
        val s = KotlinClassFinderUtils.computeJvmSignature(it)
        return CollectionsUtils.contains(BuiltinSignatureSets.signatures, s)
    }
}
