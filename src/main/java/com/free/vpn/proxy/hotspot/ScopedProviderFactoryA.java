package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker;

/**
 * Builds UpdateSyncWorker for Hilt's worker factory (provider 45 of the app component); the
 * update manager is read from the component's provider on each create call.
 */
public final class ScopedProviderFactoryA implements WorkerAssistedFactory<UpdateSyncWorker> {
    public final DependencyFactory dependencyFactory;

    public ScopedProviderFactoryA(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final UpdateSyncWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.dependencyFactory.getComponent();
        return new UpdateSyncWorker(context, workerParameters, (UpdateManagerImpl) component.updateManager.get());
    }
}
