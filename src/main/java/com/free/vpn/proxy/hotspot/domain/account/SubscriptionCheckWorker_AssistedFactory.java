package com.free.vpn.proxy.hotspot.domain.account;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets Hilt's worker factory build SubscriptionCheckWorker from a runtime Context and WorkerParameters.
 */
public interface SubscriptionCheckWorker_AssistedFactory extends WorkerAssistedFactory<SubscriptionCheckWorker> {
}
