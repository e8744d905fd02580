/*
 * Lists four visibility states, HIDDEN, VISIBLE, NOT_CONSIDERED and DROP, with no extra fields or
 * behaviour.
 */
package com.free.vpn.proxy.hotspot;

public enum Visibility {
    HIDDEN,
    VISIBLE,
    NOT_CONSIDERED,
    DROP;

    private Visibility() {
    }
}
