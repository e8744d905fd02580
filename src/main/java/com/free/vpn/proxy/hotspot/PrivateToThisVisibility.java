/*
 * Singleton visibility registered as private_to_this with a false flag. It displays as private
 * followed by an inline marker comment.
 */
package com.free.vpn.proxy.hotspot;

public final class PrivateToThisVisibility extends Visibility2 {
    public static final PrivateToThisVisibility INSTANCE = new PrivateToThisVisibility();

    public PrivateToThisVisibility() {
        super("private_to_this", false);
    }

    @Override
    public final String getDisplayName() {
        return "private/*private to this*/";
    }
}
