package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker;

/**
 * Builds ConfigSyncWorker for Hilt's worker factory (provider 9 of the app component); the injected
 * arguments are read from the component's providers on each create call.
 */
public final class ScopedProviderFactoryB implements WorkerAssistedFactory<ConfigSyncWorker> {
    public final DependencyFactory dependencyFactory;

    public ScopedProviderFactoryB(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final ConfigSyncWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.dependencyFactory.getComponent();
        return new ConfigSyncWorker(context, workerParameters, AppComponent.configInitializer(component));
    }
}
