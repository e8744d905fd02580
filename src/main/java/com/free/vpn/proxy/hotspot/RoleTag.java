/*
 * Marker interface declaring no members, acting only as a type.
 */
package com.free.vpn.proxy.hotspot;

public interface RoleTag 
{

 
}
