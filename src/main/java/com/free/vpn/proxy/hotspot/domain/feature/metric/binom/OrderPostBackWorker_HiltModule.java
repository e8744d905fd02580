/*
 * Declares a bind method whose signature widens the OrderPostBackWorker assisted factory to a
 * WorkerAssistedFactory for some ListenableWorker subtype.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface OrderPostBackWorker_HiltModule {
    WorkerAssistedFactory<? extends ListenableWorker> bind(OrderPostBackWorker_AssistedFactory orderPostBackWorker_AssistedFactory);
}
