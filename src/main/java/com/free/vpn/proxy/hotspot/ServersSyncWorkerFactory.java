/*
 * Assisted factory that builds ServersSyncWorker instances. The caller supplies the context and
 * worker parameters, and the factory adds a ServersSyncInteractor fetched from the dependency
 * component on every create call.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker;
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker_AssistedFactory;

public final class ServersSyncWorkerFactory implements ServersSyncWorker_AssistedFactory {
    public final DependencyFactory dependencyFactory;

    public ServersSyncWorkerFactory(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final ServersSyncWorker create(Context context, WorkerParameters workerParameters) {
        return new ServersSyncWorker(context, workerParameters, (ServersSyncInteractor) this.dependencyFactory.getComponent().serversSyncInteractor.get());
    }
}
