/*
 * Returns true when the builder's declared descriptor is the KnownNames entry class, comparing
 * short name first, then full name; no descriptor gives false.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object EntryMatcher : Lambda<Boolean>(1), Function1<BuilderBase, Boolean> {
    override fun invoke(visitor: BuilderBase): Boolean {
        val descriptor = visitor.typeConstructor().declarationDescriptor() ?: return false
        val entryClass = KnownNames.entryClass
        return descriptor.name == entryClass.shortName() && Descriptors.fqNameOf(descriptor) == entryClass
    }
}
