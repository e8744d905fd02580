/*
 * Four authentication actions, each carrying a fixed display label string.
 */
package com.free.vpn.proxy.hotspot;

public enum AuthAction {
    Login("Login"),
    SignUp("Register"),
    Change("Change"),
    Restore("Restore");

    public final String label;

    AuthAction(String label) {
        this.label = label;
    }
}
