/*
 * Wraps ClassCache.loadResource as a one-argument Kotlin function reference, so it can be passed
 * as a (String) -> InputStream? while reflection still reports its name, owning class and JVM
 * signature.
 */
package com.free.vpn.proxy.hotspot

import java.io.InputStream
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class LoadResourceReference(receiver: ClassCache) : FunctionReference(1, receiver), Function1<String, InputStream?> {
    override fun invoke(p0: String): InputStream? {
        return ClassCache.loadResource(p0)
    }

    override fun getSignature(): String {
        return "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
    }

    override fun getName(): String {
        return "loadResource"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClassCache::class.java)
    }
}
