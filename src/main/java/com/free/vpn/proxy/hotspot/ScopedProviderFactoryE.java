package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.domain.feature.billing.IProcessingManager;
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker;

/**
 * Builds OrderCheckerWorker for Hilt's worker factory (provider 29 of the app component); the injected
 * arguments are read from the component's providers on each create call.
 */
public final class ScopedProviderFactoryE implements WorkerAssistedFactory<OrderCheckerWorker> {
    public final DependencyFactory dependencyFactory;

    public ScopedProviderFactoryE(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final OrderCheckerWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.dependencyFactory.getComponent();
        return new OrderCheckerWorker(context, workerParameters,
                (AppSettings) component.appSettings.get(),
                (IProcessingManager) component.processingManager.get(),
                (SettingsStore) component.settingsStore.get());
    }
}
