/*
 * Marker interface extending BaseTag without adding any members.
 */
package com.free.vpn.proxy.hotspot;

public interface ExtendedTag
    extends BaseTag
{

}
