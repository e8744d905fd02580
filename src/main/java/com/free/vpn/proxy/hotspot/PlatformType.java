/*
 * Names four operating-system platforms as constants with no fields or behavior.
 */
package com.free.vpn.proxy.hotspot;

public enum PlatformType {
    IOS,
    MACOS,
    ANDROID,
    WINDOWS;

    private PlatformType() {
    }
}
