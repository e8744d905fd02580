package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker;

/**
 * Builds PushConfigSyncWorker for Hilt's worker factory (provider 32 of the app component); the injected
 * arguments are read from the component's providers on each create call.
 */
public final class ScopedProviderFactoryG implements WorkerAssistedFactory<PushConfigSyncWorker> {
    public final DependencyFactory dependencyFactory;

    public ScopedProviderFactoryG(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final PushConfigSyncWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.dependencyFactory.getComponent();
        return new PushConfigSyncWorker(context, workerParameters,
                (ConfigLoader) component.configLoader.get(),
                (PushNotificationManager) component.notificationChannelsSetup.get(),
                (PushConfigRepository) component.pushSettings.get());
    }
}
