/*
 * Extends BundleReader with one accessor that returns a ProvidedHandler.
 */
package com.free.vpn.proxy.hotspot;

public interface HandlerProvider extends BundleReader {
    ProvidedHandler getHandler();
}
