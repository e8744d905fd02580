/*
 * Wraps a sun.misc.Unsafe instance with pass-through accessors for field offsets, array layout,
 * and raw int and long access. Byte access and availability are left to subclasses. isUnsafeUsable
 * checks by reflection that the wrapped instance exposes a set of field- and array-access methods.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {
    public final Unsafe unsafe;

    public UnsafeAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Base offset and index scale combine as base + index * scale to address an array element.
     */
    public final int arrayBaseOffset(Class<?> cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    public final int arrayIndexScale(Class<?> cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    public abstract byte getByte(Object obj, long offset);

    public final int getInt(Object obj, long offset) {
        return this.unsafe.getInt(obj, offset);
    }

    public final long getLong(Object obj, long offset) {
        return this.unsafe.getLong(obj, offset);
    }

    public abstract boolean isAvailable();

    public boolean isUnsafeUsable() {
        Unsafe unsafe = this.unsafe;
        // A null instance yields false, so callers can test before any accessor dereferences it.
        if (unsafe == null) {
            return false;
        }
        // Each getMethod call throws if a method is missing; any Throwable is logged and reported
        // as false rather than propagated.
        try {
            Class<?> cls = unsafe.getClass();
            cls.getMethod("objectFieldOffset", Field.class);
            cls.getMethod("arrayBaseOffset", Class.class);
            cls.getMethod("arrayIndexScale", Class.class);
            cls.getMethod("getInt", Object.class, Long.TYPE);
            cls.getMethod("putInt", Object.class, Long.TYPE, Integer.TYPE);
            cls.getMethod("getLong", Object.class, Long.TYPE);
            cls.getMethod("putLong", Object.class, Long.TYPE, Long.TYPE);
            cls.getMethod("getObject", Object.class, Long.TYPE);
            cls.getMethod("putObject", Object.class, Long.TYPE, Object.class);
            return true;
        } catch (Throwable th) {
            ErrorLogger.log(th);
            return false;
        }
    }

    /**
     * The returned offset is the form that getInt, getLong and putInt take for instance fields.
     */
    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    public abstract void putByte(Object obj, long offset, byte value);

    public final void putInt(Object obj, long offset, int value) {
        this.unsafe.putInt(obj, offset, value);
    }
}
