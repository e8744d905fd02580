package com.free.vpn.proxy.hotspot;

/**
 * Superclass of AbstractTaskBase; declares nothing.
 */
public abstract class BaseTask {
}
