/*
 * Finds the Unsafe instance by scanning Unsafe's declared fields through reflection, reading each
 * field as static and returning the first value that is an Unsafe, or null if none is. It
 * implements PrivilegedExceptionAction so the lookup can be passed to
 * AccessController.doPrivileged.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {

    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        return null;
    }

    @Override
    public Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
