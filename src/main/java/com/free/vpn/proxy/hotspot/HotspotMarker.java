package com.free.vpn.proxy.hotspot;

/**
 * 标记接口。
 */
public interface HotspotMarker {
}
