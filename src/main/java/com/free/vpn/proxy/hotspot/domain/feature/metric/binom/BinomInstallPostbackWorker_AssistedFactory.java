/*
 * Ties WorkerAssistedFactory to BinomInstallPostbackWorker, adding no methods of its own.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import androidx.hilt.work.WorkerAssistedFactory;

public interface BinomInstallPostbackWorker_AssistedFactory extends WorkerAssistedFactory<BinomInstallPostbackWorker> {
}
