/*
 * Provider that builds a new RemoteRepository from a context provider and a settings store
 * provider each time get is called. Hilt_PandaApp does not go through this factory; it calls the
 * RemoteRepository constructor itself.
 */
package com.free.vpn.proxy.hotspot.data.remote;

import android.content.Context;

import dagger.internal.Provider;
import com.free.vpn.proxy.hotspot.SettingsStore;

public final class RemoteRepository_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider settingProvider;

    public RemoteRepository_Factory(Provider contextProvider, Provider settingProvider) {
        this.contextProvider = contextProvider;
        this.settingProvider = settingProvider;
    }

    public static RemoteRepository_Factory create(Provider contextProvider, Provider settingProvider) {
        return new RemoteRepository_Factory(contextProvider, settingProvider);
    }

    public static RemoteRepository newInstance(Context context, SettingsStore setting) {
        return new RemoteRepository(context, setting);
    }

    @Override // dagger.internal.Provider
    public RemoteRepository get() {
        // Both providers are resolved again on every call, so two calls give two separate
        // repositories.
        return newInstance((Context) this.contextProvider.get(), (SettingsStore) this.settingProvider.get());
    }
}
