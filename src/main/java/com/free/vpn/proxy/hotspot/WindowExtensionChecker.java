/*
 * Reports window extensions as unsupported for any backend and ignores the argument.
 */
package com.free.vpn.proxy.hotspot;

import androidx.window.layout.adapter.WindowBackend;

public abstract class WindowExtensionChecker {
    public static boolean isWindowExtensionSupported(WindowBackend windowBackend) {
        return false;
    }
}
