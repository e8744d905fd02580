/*
 * Static wrappers for two API 29 platform calls: touch-delegate accessibility info built from a
 * hit-box map, and switching on TLS session tickets for an SSL socket.
 */
package com.free.vpn.proxy.hotspot;

import android.net.ssl.SSLSockets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

import javax.net.ssl.SSLSocket;

public abstract class NetworkCompat {
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map hitBoxMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(hitBoxMap);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
