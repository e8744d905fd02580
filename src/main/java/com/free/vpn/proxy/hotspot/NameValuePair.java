/*
 * Holds a final name and value string and compares pairs by both strings.
 */
package com.free.vpn.proxy.hotspot;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check requires an exact class match rather than instanceof.
        if (obj == null || NameValuePair.class != obj.getClass()) {
            return false;
        }
        NameValuePair settingPair = (NameValuePair) obj;
        // Both fields must be non-null; otherwise equals and hashCode throw NullPointerException.
        return this.name.equals(settingPair.name) && this.value.equals(settingPair.value);
    }

    public final int hashCode() {
        // Computes 31 * name.hashCode() + value.hashCode(), so pairs that are equal under equals
        // hash alike.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }
}
