/*
 * BaseModel subclass that declares no fields or methods of its own.
 */
package com.free.vpn.proxy.hotspot;

public class ExtendedBase extends BaseModel {
}
