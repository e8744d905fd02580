/*
 * Ties WorkerAssistedFactory to OrderPostBackWorker and declares nothing further.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import androidx.hilt.work.WorkerAssistedFactory;

public interface OrderPostBackWorker_AssistedFactory extends WorkerAssistedFactory<OrderPostBackWorker> {
}
