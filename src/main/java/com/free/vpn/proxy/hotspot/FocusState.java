/*
 * The three states a component can report: focused, unfocused, or error.
 */
package com.free.vpn.proxy.hotspot;

public enum FocusState {
    FOCUSED,
    UNFOCUSED,
    ERROR
}
