package com.free.vpn.proxy.hotspot;

/**
 * Superclass of DefaultAttributes; declares nothing.
 */
public class AttributesBase {
}
