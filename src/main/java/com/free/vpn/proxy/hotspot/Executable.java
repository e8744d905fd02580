/*
 * Single-method contract that runs some work and returns an Object result.
 */
package com.free.vpn.proxy.hotspot;

public interface Executable {
    Object execute();
}
