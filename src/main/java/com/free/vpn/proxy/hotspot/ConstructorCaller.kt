/*
 * Wraps a Java constructor as a ReflectiveCallable whose exposed receiver and parameter types
 * depend on kind. With kind 1 the full parameter list is exposed, and an inner class's outer class
 * becomes the receiver. Otherwise the last parameter is hidden, and with kind 0 call supplies null
 * for it.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.Type

class ConstructorCaller(constructor: Constructor<*>, @JvmField val kind: Int) : ReflectiveCallable(constructor, constructor.declaringClass,
        receiverClass(constructor, kind), parameterTypes(constructor, kind)) {

    companion object {

        private fun receiverClass(constructor: Constructor<*>, kind: Int): Class<*>? {
            if (kind == 1) {
                val declaringClass = constructor.declaringClass
                // Only inner classes have a receiver.
                val outer = declaringClass.declaringClass
                if (outer != null && !Modifier.isStatic(declaringClass.modifiers)) {
                    return outer
                }
            }
            return null
        }

        /**
         * A (String, Int, DefaultConstructorMarker) constructor with kind 0 exposes [String, Int],
         * and call(a, b) invokes newInstance(a, b, null). With any kind but 1, a constructor with
         * one or no parameters exposes no types.
         */
        private fun parameterTypes(constructor: Constructor<*>, kind: Int): Array<Type> {
            val genericParameterTypes = constructor.genericParameterTypes
            if (kind == 1) {
                return genericParameterTypes
            } else {
                // The trailing parameter is not exposed to callers.
                return if (genericParameterTypes.size > 1) genericParameterTypes.copyOfRange(0, genericParameterTypes.size - 1) else arrayOf<Type>()
            }
        }
    }

    override fun call(args: Array<Any?>): Any? {
        when (kind) {
            0 -> {
                io.sentry.android.core.internal.gestures.e.k(this, args)
                // Passes an extra trailing null argument.
                return (member as Constructor<*>).newInstance(*args, null)
            }
            else -> {
                io.sentry.android.core.internal.gestures.e.k(this, args)
                return (member as Constructor<*>).newInstance(*args)
            }
        }
    }
}
