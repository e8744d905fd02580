/*
 * Three-valued setting of On, Off or Auto; the empty constructor adds no state.
 */
package com.free.vpn.proxy.hotspot;

public enum TriState {
    On,
    Off,
    Auto;

    TriState() {
    }
}
