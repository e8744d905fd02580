/*
 * Four support categories; declaration order fixes each constant's ordinal.
 */
package com.free.vpn.proxy.hotspot;

public enum SupportCategory {
    Billing,
    Error,
    SubscribeNow,
    Chat
}
