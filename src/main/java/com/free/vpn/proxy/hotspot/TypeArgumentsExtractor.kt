/*
 * Function object that returns ArrayUtils2.asList applied to the actual type arguments array of a
 * parameterized type.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.ParameterizedType

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object TypeArgumentsExtractor : Lambda<Any>(1), Function1<ParameterizedType, Any> {
    override fun invoke(type: ParameterizedType): Any {
        return ArrayUtils2.asList(type.actualTypeArguments)
    }
}
