/*
 * Three settings: all, only non-synthesized, or none.
 */
package com.free.vpn.proxy.hotspot;

public enum SynthesisMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
