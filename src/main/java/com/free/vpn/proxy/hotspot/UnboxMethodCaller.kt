/*
 * Calls a reflected method with the first argument as its receiver and the rest as its parameters;
 * the parameter types list only the declaring class.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.e
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class UnboxMethodCaller(
    unboxMethod: Method
) : MethodCaller(
    method = unboxMethod,
    parameterTypes = listOf(unboxMethod.declaringClass)
) {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun call(args: Array<Any?>): Any? {
        e.k(this, args)
        // An empty args array throws here.
        val instance = args[0]
        val methodArgs = args.drop(1).toTypedArray()
        return method.invoke(instance, *methodArgs)
    }
}
