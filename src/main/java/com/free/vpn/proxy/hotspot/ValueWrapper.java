/*
 * Keeps one value in a final field and passes 0 to the ReferrerHolder constructor.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Holds a single value.
 */
public final class ValueWrapper extends ReferrerHolder
{

    public final Object mValue;

    public ValueWrapper(final Object value)
    {
        super(0);
        this.mValue = value;
    }
}
