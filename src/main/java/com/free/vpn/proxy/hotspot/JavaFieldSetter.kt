/*
 * Writes to a reflected Field through call. The args array holds the receiver first when the field
 * has a declaring-class receiver, and the new value last. callWithArgs checks the value before the
 * write happens.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.e

import java.lang.reflect.Field

abstract class JavaFieldSetter(
    field: Field,
    protected val nonNull: Boolean,
    hasReceiver: Boolean,
) : ReflectiveCallable(
    field,
    Void.TYPE,
    if (hasReceiver) field.declaringClass else null,
    arrayOf(field.genericType),
) {
    override fun callWithArgs(args: Array<Any?>) {
        e.k(this, args)
        // When nonNull is set, a null value throws here, before Field.set runs.
        if (nonNull && ArrayUtils2.lastOrNull(args) == null) {
            throw IllegalArgumentException("null is not allowed as a value for this property.")
        }
    }

    override fun call(args: Array<Any?>) {
        callWithArgs(args)
        (member as Field).set(
            if (receiverClass != null) {
                ArrayUtils2.first(
                    args,
                )
            } else {
                null
            },
            ArrayUtils2.lastOrNull(args),
        )
    }
}
