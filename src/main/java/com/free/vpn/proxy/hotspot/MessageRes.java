/*
 * Stateless value: every instance equals every other, and hashCode and toString both show the same
 * fixed integer.
 */
package com.free.vpn.proxy.hotspot;

public final class MessageRes implements SettingsMarker2 {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageRes)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2132018533;
    }

    @Override
    public final String toString() {
        return "Message(messageRes=2132018533)";
    }
}
