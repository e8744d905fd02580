/*
 * Empty interface; implementers gain only this type, usable in instanceof checks.
 */
package com.free.vpn.proxy.hotspot;

public interface PlainMarkerInterface {}
