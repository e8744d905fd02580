/*
 * Exposes two dependencies: a BuilderBase from getStorage and a KotlinType from getConfig.
 */
package com.free.vpn.proxy.hotspot;

public interface DependencyProvider {
    BuilderBase getStorage();
    KotlinType getConfig();
}
