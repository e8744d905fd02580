/*
 * Enum singleton used as a completion marker with a fixed printed label.
 */
package com.free.vpn.proxy.hotspot;

public enum CompleteNotification {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
