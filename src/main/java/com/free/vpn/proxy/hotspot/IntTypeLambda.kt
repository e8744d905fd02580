/*
 * Function object that returns the built-in Int type from a BuiltInTypes instance; a null lookup
 * is reported through reportNull, then throws NullPointerException.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

object IntTypeLambda : Lambda<NullableAnyType>(1), Function1<BuiltInTypes, NullableAnyType> {
    override fun invoke(builtIns: BuiltInTypes): NullableAnyType {
        val intType = builtIns.getPrimitiveKotlinType(PrimitiveType.INT)
        if (intType == null) {
            BuiltInTypes.reportNull(58)
            throw NullPointerException()
        }
        return intType
    }

}
