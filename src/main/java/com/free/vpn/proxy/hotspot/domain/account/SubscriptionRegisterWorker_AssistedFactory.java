package com.free.vpn.proxy.hotspot.domain.account;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets Hilt's worker factory build SubscriptionRegisterWorker from a runtime Context and WorkerParameters.
 */
public interface SubscriptionRegisterWorker_AssistedFactory extends WorkerAssistedFactory<SubscriptionRegisterWorker> {
}
