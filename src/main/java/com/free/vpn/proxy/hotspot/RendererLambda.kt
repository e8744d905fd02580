/*
 * One function class that renders three kinds of value, chosen by kind. 0 renders a type
 * projection, 1 renders a constant and any other value renders a Kotlin type, each through the
 * shared renderer. The argument is cast to the type that its kind expects.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

class RendererLambda(
    val renderer: FormatOptions,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val typeProjection = p1 as TypeProjection
            if (typeProjection.isStarProjection()) "*" else {
                val renderedType = renderer.renderType(typeProjection.type)
                // An invariant projection prints the bare type; any other projection puts its
                // projection kind and a space before the type.
                if (typeProjection.getProjectionKind() == Variance.INVARIANT) renderedType else "${typeProjection.getProjectionKind()} $renderedType"
            }
        }
        1 -> {
            val constant = p1 as ConstantValue
            renderer.renderConstant(constant)
        }
        else -> {
            val kotlinType = p1 as KotlinType
            renderer.renderType(kotlinType)
        }
    }
}
