package com.free.vpn.proxy.hotspot.data.remote;

import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi;
import com.free.vpn.proxy.hotspot.InstanceProvider;

/**
 * Returns a new ServersRepository on each get(), using the ServersApi its provider yields at that
 * time.
 */
public final class ServersRepository_Factory implements InstanceProvider {
    private final InstanceProvider serversApiProvider;

    public ServersRepository_Factory(InstanceProvider serversApiProvider) {
        this.serversApiProvider = serversApiProvider;
    }

    public static ServersRepository_Factory create(InstanceProvider serversApiProvider) {
        return new ServersRepository_Factory(serversApiProvider);
    }

    public static ServersRepository newInstance(ServersApi serversApi) {
        return new ServersRepository(serversApi);
    }

    @Override // com.free.vpn.proxy.hotspot.InstanceProvider
    public ServersRepository get() {
        // A provider yielding anything other than ServersApi fails this cast.
        return newInstance((ServersApi) this.serversApiProvider.get());
    }
}
