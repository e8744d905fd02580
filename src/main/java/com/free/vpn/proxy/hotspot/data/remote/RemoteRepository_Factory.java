package com.free.vpn.proxy.hotspot.data.remote;

import android.content.Context;

import com.free.vpn.proxy.hotspot.InstanceProvider;
import com.free.vpn.proxy.hotspot.SettingsStore;

/**
 * Returns a new RemoteRepository on each get(), resolving context and settings store on every
 * call.
 */
public final class RemoteRepository_Factory implements InstanceProvider {
    private final InstanceProvider contextProvider;
    private final InstanceProvider settingProvider;

    public RemoteRepository_Factory(InstanceProvider contextProvider, InstanceProvider settingProvider) {
        this.contextProvider = contextProvider;
        this.settingProvider = settingProvider;
    }

    public static RemoteRepository_Factory create(InstanceProvider contextProvider, InstanceProvider settingProvider) {
        return new RemoteRepository_Factory(contextProvider, settingProvider);
    }

    /**
     * Static path for callers that already hold both dependencies; it builds the same object as
     * get().
     */
    public static RemoteRepository newInstance(Context context, SettingsStore setting) {
        return new RemoteRepository(context, setting);
    }

    @Override // com.free.vpn.proxy.hotspot.InstanceProvider
    public RemoteRepository get() {
        return newInstance((Context) this.contextProvider.get(), (SettingsStore) this.settingProvider.get());
    }
}
