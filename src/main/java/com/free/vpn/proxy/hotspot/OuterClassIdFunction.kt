/*
 * A function object that maps a ClassId to its outerClassId, a value its type allows to be null.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object OuterClassIdFunction : Function1<ClassId, ClassId?> {
    override fun invoke(classId: ClassId): ClassId? {
        return classId.outerClassId
    }
}
