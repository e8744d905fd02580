/*
 * Maps a built-in types instance to its boolean primitive type and treats a missing type as an
 * error.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object BooleanTypeProvider : Lambda<SimpleType>(1), Function1<BuiltInTypes, SimpleType> {
    override fun invoke(n: BuiltInTypes): SimpleType {
        val booleanType = n.primitiveType(PrimitiveTypeKind.BOOLEAN)
        if (booleanType == null) {
            // Report first, then throw, so callers never receive null.
            BuiltInTypes.reportNull(63)
            throw NullPointerException()
        }
        return booleanType
    }
}
