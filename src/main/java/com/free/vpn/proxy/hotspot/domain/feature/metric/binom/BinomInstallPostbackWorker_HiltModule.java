/*
 * Declares a bind method whose signature widens the BinomInstallPostbackWorker assisted factory to
 * a WorkerAssistedFactory for some ListenableWorker subtype.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface BinomInstallPostbackWorker_HiltModule {
    WorkerAssistedFactory<? extends ListenableWorker> bind(BinomInstallPostbackWorker_AssistedFactory binomInstallPostbackWorker_AssistedFactory);
}
