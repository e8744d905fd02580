/*
 * Interface declaring nothing beyond what FeatureBase already declares.
 */
package com.free.vpn.proxy.hotspot;

public interface FeatureMarker extends FeatureBase {}
