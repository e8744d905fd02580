/*
 * Exposes ClassId's outerClassId as a function value usable wherever a lambda is expected.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.name.ClassId

// Reference to ClassId.getOuterClassId
private object OuterClassIdGetter : (ClassId) -> ClassId? {
    override fun invoke(p0: ClassId) = p0.outerClassId
}
