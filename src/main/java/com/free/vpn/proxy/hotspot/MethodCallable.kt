/*
 * Binds a reflected Method to a fixed receiver so it can be invoked with only an argument array.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class MethodCallable(
    method: Method,
    val receiver: Any?
) : ReflectiveFunction(method, false, 4), CallableInterface {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun call(args: Array<Any?>): Any? {
        io.sentry.android.core.internal.gestures.e.k(this, args)
        // Each call passes the stored receiver to call2, and the declared reflective exceptions
        // propagate to the caller.
        return call2(receiver, args)
    }
}
