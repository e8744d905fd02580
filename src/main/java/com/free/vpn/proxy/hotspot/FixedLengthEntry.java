/*
 * EntryBase subclass whose two-argument constructor stores neither argument.
 */
package com.free.vpn.proxy.hotspot;

public final class FixedLengthEntry extends EntryBase
{

    public FixedLengthEntry( int i, long l )
    {
    }

}
