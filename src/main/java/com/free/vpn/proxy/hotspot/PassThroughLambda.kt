/*
 * An identity function on KotlinType, shared through the single INSTANCE so no new object is made
 * per use.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class PassThroughLambda : (KotlinType) -> KotlinType {
    override fun invoke(type: KotlinType): KotlinType = type

    companion object {
        @JvmField
        val INSTANCE = PassThroughLambda()
    }
}
