/*
 * A type substitution that maps no type: get returns null for every key.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as TypeEnhancement

class EmptyTypeSubstitution : TypeEnhancement() {
    override fun get(key: KotlinType): TypeProjection? {
        return null
    }

    override fun toString(): String {
        return "Empty TypeSubstitution"
    }
}
