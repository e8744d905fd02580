/*
 * Sign-in methods, each carrying a display label equal to its name.
 */
package com.free.vpn.proxy.hotspot;

public enum AuthMethod {
    Phone("Phone"), Email("Email"), Google("Google");

    public final String label;

    private AuthMethod(String label) {
        this.label = label;
    }
}
