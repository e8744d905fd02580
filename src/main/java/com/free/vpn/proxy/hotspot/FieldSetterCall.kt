/*
 * Sets a field by reflection with a null receiver to the last call argument, after first passing
 * all the arguments to callWithArgs, and returns Unit.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Field

internal class FieldSetterCall(
    field: Field, notNull: Boolean,
) : JavaFieldSetter(field, notNull, false), FieldAccessor {
    override fun call(args: Array<Any?>): Any? {
        callWithArgs(args)
        (member as Field).set(null, ArrayUtils2.last(args))
        return Unit
    }
}
