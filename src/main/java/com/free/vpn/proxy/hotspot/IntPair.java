/*
 * Mutable pair of public int fields, both zero until they are assigned.
 */
package com.free.vpn.proxy.hotspot;

public class IntPair
    implements PairLike
{
    public int first;
    public int second;

}
