/*
 * Adds no members to ReadOnlyProperty; types implement it only as a tag.
 */
package com.free.vpn.proxy.hotspot;

public interface ConfigMarker2 extends ReadOnlyProperty {
    }
