package com.free.vpn.proxy.hotspot;

/**
 * Superclass of ExtendedBase; declares nothing.
 */
public class BaseModel {
}
