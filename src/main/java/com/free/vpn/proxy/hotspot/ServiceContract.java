package com.free.vpn.proxy.hotspot;

/**
 * Adds nothing to ServiceBase and only gives it a distinct type.
 */
public interface ServiceContract extends ServiceBase {

}
