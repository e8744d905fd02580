/*
 * Contract giving a component set, default image-request settings and a provider handle for each
 * ImageRequest2.
 */
package com.free.vpn.proxy.hotspot;

public interface ComponentRegistry {
    ComponentRegistry3 getComponents();

    ImageRequestDefaults getConfig();

    RequestHandle getProvider(ImageRequest2 imageRequest);
}
