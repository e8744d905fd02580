/*
 * Reasons for a pause: no network, user request, or screen off.
 */
package com.free.vpn.proxy.hotspot;

public enum PauseReason {
    noNetwork,
    userPause,
    screenOff
}
