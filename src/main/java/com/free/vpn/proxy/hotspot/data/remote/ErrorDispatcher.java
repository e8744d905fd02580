/*
 * A Callable that carries a case index and a Throwable and, when called, passes the error to one
 * per-operation error handler and returns that handler's result. One class serves many call sites,
 * and the index picks the handler. Indexes 0 to 17 go to AccountRepository handlers, 18 to 20 go
 * to RemoteRepository sync handlers, and every other value, including negatives, falls to the
 * syncUpdatesConfig handler.
 */
package com.free.vpn.proxy.hotspot.data.remote;

import java.util.concurrent.Callable;

/**
 * Shared callable that turns an error into a result through the handler chosen by its case index.
 */
public final class ErrorDispatcher implements Callable {
    /**
     * Fixed at construction. Its numbering is separate from ResultDispatcher and ResultMapper:
     * index 10 here picks deleteDevice, while index 10 in ResultDispatcher.accept picks
     * deleteUser.
     */
    public final int caseIndex;
    public final Throwable error;

    /**
     * Takes the index first and the error second, the reverse of the callback-then-index order in
     * ResultDispatcher and ResultMapper.
     */
    public ErrorDispatcher(int i, Throwable error) {
        this.caseIndex = i;
        this.error = error;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.caseIndex;
        Throwable error = this.error;
        switch (i) {
            case 0:
                return AccountRepository$auth$2$2$1.call(error);
            case 1:
                return AccountRepository$changeAccountData$2$2$1.call(error);
            case 2:
                return AccountRepository$changeEmail$2$2$1.call(error);
            case 3:
                return AccountRepository$changePassword$2$2$1.call(error);
            case 4:
                return AccountRepository$changePasswordPhone$2$2$1.call(error);
            case 5:
                return AccountRepository$changePhone$2$2$1.call(error);
            case 6:
                return AccountRepository$chargeCoins$3$2$1.call(error);
            case 7:
                return AccountRepository$checkPromoCode$2$2$1.call(error);
            case 8:
                return AccountRepository$createTrialEmail$2$2$1.call(error);
            case 9:
                return AccountRepository$createTrialPhone$2$2$1.call(error);
            case 10:
                return AccountRepository$deleteDevice$2$2$1.call(error);
            case 11:
                return AccountRepository$deleteUser$2$2$1.call(error);
            case 12:
                return AccountRepository$getConfirmationCode$2$2$1.call(error);
            case 13:
                return AccountRepository$getToken$2$2$1.call(error);
            case 14:
                return AccountRepository$logout$2$2$1.call(error);
            case 15:
                return AccountRepository$orderIdfa$2$2$1.call(error);
            case 16:
                return AccountRepository$registerSubscription$2$2$1.call(error);
            case 17:
                return AccountRepository$restorePassword$2$2$1.call(error);
            case 18:
                return RemoteRepository$syncAccountApiDomains$2$2$1.call(error);
            case 19:
                return RemoteRepository$syncAlternativeDomains$2$2$1.call(error);
            case 20:
                return RemoteRepository$syncMetricApiDomains$2$2$1.call(error);
            // Catches every index not listed above, so a wrong index runs the syncUpdatesConfig
            // handler instead of failing.
            default:
                return RemoteRepository$syncUpdatesConfig$2$2$1.call(error);
        }
    }
}
