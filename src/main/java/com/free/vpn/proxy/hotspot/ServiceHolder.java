/*
 * Each instance creates a ServiceWorker and builds a ServiceEntry that is thrown away.
 */
package com.free.vpn.proxy.hotspot;

public final class ServiceHolder {

    public final ServiceWorker worker = new ServiceWorker();

    {
        new ServiceEntry();
    }
}
