/*
 * A two-argument function reference that reports itself to reflection as uk2.loadFunction, taking
 * a ProtoBuf Function and returning a SimpleFunctionDescriptor. invoke itself just calls e on the
 * first argument with the second.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object LoadFunctionReference : FunctionReference(2), Function2<uk2, wa3, Any?> {
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(uk2::class.java)

    override val name: String
        get() = "loadFunction"

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    public override fun invoke(p0: uk2, p1: wa3): Any? = p0.e(p1)
}
