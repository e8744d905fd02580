/*
 * Rx Function that pairs a case index with a Kotlin callback and returns the result of a
 * repository mapping lambda chosen by the index. It covers the mapping targets that
 * ResultDispatcher.apply does not reach. These are the $2 and $2$2 pairs for registerSubscription,
 * restorePassword and the four RemoteRepository syncs, followed by named AccountRepository and
 * RemoteRepository lambdas. The value and the callback are passed through unchanged, and the
 * target's result is returned as is.
 */
package com.free.vpn.proxy.hotspot.data.remote;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Shared Rx function that routes to a repository lambda chosen by its case index.
 */
public final class ResultMapper implements Function {
    /**
     * Numbered on its own: index 0 here is registerSubscription$2, while index 0 in
     * ResultDispatcher.apply is auth$2.
     */
    public final int caseIndex;
    public final Function1 callback;

    public ResultMapper(Function1 callback, int i) {
        this.caseIndex = i;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        int i = this.caseIndex;
        Function1 callback = this.callback;
        // From 0 to 11, the even index is the operation's $2 function and the odd index its $2$2
        // function. For example, 5 gives syncAccountApiDomains$2$2 and 10 gives
        // syncUpdatesConfig$2.
        switch (i) {
            case 0:
                return AccountRepository$registerSubscription$2.apply(value, callback);
            case 1:
                return AccountRepository$registerSubscription$2$2.apply(value, callback);
            case 2:
                return AccountRepository$restorePassword$2.apply(value, callback);
            case 3:
                return AccountRepository$restorePassword$2$2.apply(value, callback);
            case 4:
                return RemoteRepository$syncAccountApiDomains$2.apply(value, callback);
            case 5:
                return RemoteRepository$syncAccountApiDomains$2$2.apply(value, callback);
            case 6:
                return RemoteRepository$syncAlternativeDomains$2.apply(value, callback);
            case 7:
                return RemoteRepository$syncAlternativeDomains$2$2.apply(value, callback);
            case 8:
                return RemoteRepository$syncMetricApiDomains$2.apply(value, callback);
            case 9:
                return RemoteRepository$syncMetricApiDomains$2$2.apply(value, callback);
            case 10:
                return RemoteRepository$syncUpdatesConfig$2.apply(value, callback);
            case 11:
                return RemoteRepository$syncUpdatesConfig$2$2.apply(value, callback);
            case 12:
                // Indexes 12 to 27 each pick one named static lambda on AccountRepository. Their
                // order follows no operation grouping, so each index has to be matched to its
                // entry by name.
                return AccountRepository.sendConfirmationCode$lambda$1(value, callback);
            case 13:
                return AccountRepository.deleteUser$lambda$28(value, callback);
            case 14:
                return AccountRepository.changeAccountData$lambda$25(value, callback);
            case 15:
                return AccountRepository.deleteUserPhone$lambda$23(value, callback);
            case 16:
                return AccountRepository.getSubscriptionEmail$lambda$29(value, callback);
            case 17:
                return AccountRepository.getToken$lambda$48(value, callback);
            case 18:
                return AccountRepository.deleteDevice$lambda$25(value, callback);
            case 19:
                return AccountRepository.chargeCoins$lambda$35(value, callback);
            case 20:
                return AccountRepository.checkPromoCode$lambda$40(value, callback);
            case 21:
                return AccountRepository.changeEmail$lambda$39(value, callback);
            case 22:
                return AccountRepository.signInPhone$lambda$11(value, callback);
            case 23:
                return AccountRepository.linkOrder$lambda$52(value, callback);
            case 24:
                return AccountRepository.comparePasswords$lambda$45(value, callback);
            case 25:
                return AccountRepository.changePassword$lambda$43(value, callback);
            case 26:
                return AccountRepository.getSubscriptionPhone$lambda$34(value, callback);
            case 27:
                return AccountRepository.confirmEmail$lambda$5(value, callback);
            case 28:
                // The last two targets are RemoteRepository lambdas. Index 28 picks the
                // syncAlternativeDomains one.
                return RemoteRepository.syncAlternativeDomains$lambda$4(value, callback);
            default:
                // Every index outside 0 to 28, including negatives, reaches the
                // syncMetricApiDomains lambda.
                return RemoteRepository.syncMetricApiDomains$lambda$11(value, callback);
        }
    }
}
