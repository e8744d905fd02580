/*
 * Implements the byte, boolean, float and double reads and writes of UnsafeAccessor by calling the
 * sun.misc.Unsafe methods of the same name on the inherited unsafe field. Each method takes a
 * target object and a raw offset and does no bounds or type check, so offsets must come from the
 * matching Unsafe offset queries. With a null target, the offset is an absolute address.
 */
package com.free.vpn.proxy.hotspot;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {
    protected UnsafeMemoryAccessor(Unsafe unsafe) {
        // The base class receives the unsafe given to this constructor.
        super(unsafe);
    }

    @Override
    public final byte getByte(Object target, long offset) {
        // A plain read with no memory barrier, so it gives no volatile ordering for values shared
        // between threads.
        return unsafe.getByte(target, offset);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        unsafe.putByte(target, offset, value);
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        return unsafe.getBoolean(target, offset);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        unsafe.putBoolean(target, offset, value);
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return unsafe.getFloat(target, offset);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        unsafe.putFloat(target, offset, value);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return unsafe.getDouble(target, offset);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        unsafe.putDouble(target, offset, value);
    }
}
