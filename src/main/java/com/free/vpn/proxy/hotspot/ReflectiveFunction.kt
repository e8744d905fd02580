/*
 * Reflective callable backed by a Method. Only non-static methods get the declaring class as
 * receiver type, and parameter types default to the method's generic ones.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type

abstract class ReflectiveFunction(
    method: Method,
    hasReceiver: Boolean = !Modifier.isStatic(method.modifiers),
    parameterTypes: Array<Type>? = method.genericParameterTypes
) : ReflectiveCallable<Method>(
    method,
    method.genericReturnType,
    if (hasReceiver) method.declaringClass else null,
    parameterTypes
) {
    val isUnitReturn = method.genericReturnType == Void.TYPE

    /**
     * A void method yields Unit here, not the null that Method.invoke returns.
     */
    fun callMethod(receiver: Any?, args: Array<Any?>): Any? {
        val v: Any? = member.invoke(receiver, *args)
        return if (isUnitReturn) Unit else v
    }
}
