/*
 * Provider that builds a new ServersRepository from the ServersApi provider's current value each
 * time get is called; create only wraps the provider.
 */
package com.free.vpn.proxy.hotspot.data.remote;

import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi;
import dagger.internal.Provider;

public final class ServersRepository_Factory implements Provider {
    private final Provider serversApiProvider;

    public ServersRepository_Factory(Provider serversApiProvider) {
        this.serversApiProvider = serversApiProvider;
    }

    public static ServersRepository_Factory create(Provider serversApiProvider) {
        return new ServersRepository_Factory(serversApiProvider);
    }

    public static ServersRepository newInstance(ServersApi serversApi) {
        return new ServersRepository(serversApi);
    }

    @Override // dagger.internal.Provider
    public ServersRepository get() {
        // Nothing is cached here: each call resolves ServersApi once and returns a new repository.
        return newInstance((ServersApi) this.serversApiProvider.get());
    }
}
