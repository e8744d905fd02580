/*
 * Wraps a sun.misc.Unsafe instance for raw reads and writes at offsets within objects and arrays.
 * Int, long and object access, plus offset queries, go straight to Unsafe. The boolean, byte,
 * double and float variants are left abstract for subclasses.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {
    public final Unsafe unsafe;

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Element i lies at arrayBaseOffset + i * arrayIndexScale. For an int[] with scale 4, index 3
     * is 12 bytes past the base.
     */
    public final int arrayBaseOffset(Class<?> cls) {
        return unsafe.arrayBaseOffset(cls);
    }

    public final int arrayIndexScale(Class<?> cls) {
        return unsafe.arrayIndexScale(cls);
    }

    /**
     * The offset must come from objectFieldOffset or the array formula for obj's class, because
     * Unsafe checks neither bounds nor types.
     */
    public final int getInt(Object obj, long j) {
        return unsafe.getInt(obj, j);
    }

    public abstract boolean getBoolean(Object obj, long j);

    public abstract byte getByte(Object obj, long j);

    public abstract double getDouble(Object obj, long j);

    public abstract float getFloat(Object obj, long j);

    public final long getLong(Object obj, long j) {
        return unsafe.getLong(obj, j);
    }

    public final Object getObject(Object obj, long j) {
        return unsafe.getObject(obj, j);
    }

    public final long objectFieldOffset(Field field) {
        return unsafe.objectFieldOffset(field);
    }

    public final void putInt(Object obj, long j, int i) {
        unsafe.putInt(obj, j, i);
    }

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract void putByte(Object obj, long j, byte b);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract void putFloat(Object obj, long j, float f);

    public final void putLong(Object obj, long j, long j2) {
        unsafe.putLong(obj, j, j2);
    }

    public final void putObject(Object obj, long j, Object obj2) {
        unsafe.putObject(obj, j, obj2);
    }
}
