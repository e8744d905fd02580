/*
 * A two-argument function reference named loadProperty and owned by uk2; invoking it hands the eb3
 * argument to uk2.f and returns whatever that gives back.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

object LoadPropertyReference : FunctionReference(2), Function2<uk2, eb3, Any?> {

    override val name: String
        get() {
            return "loadProperty"
        }

    override fun getOwner(): KDeclarationContainer {
        return uk2::class
    }

    override fun getSignature(): String {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;"
    }

    override fun invoke(
        p1: uk2,
        p2: eb3
    ): Any? {
        // The call goes to f; the name and signature above describe the reference but invoke does
        // not use them.
        return p1.f(p2)
    }

}
