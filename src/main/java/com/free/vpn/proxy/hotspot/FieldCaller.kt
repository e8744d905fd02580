/*
 * Wraps a reflected field as a FieldAccessor with withGetter set false.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Field

class FieldCaller(
    field: Field
) : FieldAccessorBase(field = field, withGetter = false), FieldAccessor
