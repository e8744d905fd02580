/*
 * Three states for a computation: not run, running, recursion detected.
 */
package com.free.vpn.proxy.hotspot;

public enum ComputationState {
    NOT_COMPUTED,
    COMPUTING,
    RECURSION_WAS_DETECTED;

    private ComputationState() {
    }
}
