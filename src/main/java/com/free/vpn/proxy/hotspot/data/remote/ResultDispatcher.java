/*
 * One object that serves as both an Rx Consumer and an Rx Function. It pairs a case index with a
 * Kotlin callback and forwards each value, together with the callback, to a repository lambda.
 * accept and apply have separate tables, so one index picks different targets: index 2 runs
 * changeEmail's consumer in accept but changeAccountData's mapping function in apply. An instance
 * therefore has to be built with the index from the table of the method Rx will call on it. Both
 * tables send any unlisted index to their default branch.
 */
package com.free.vpn.proxy.hotspot.data.remote;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Shared Rx consumer and function that routes to a repository lambda chosen by its case index.
 */
public final class ResultDispatcher implements Consumer, Function {
    /**
     * Both tables list 0 to 28 explicitly. Any other value reaches the default branch of whichever
     * method runs.
     */
    public final int caseIndex;
    public final Function1 callback;

    /**
     * Takes the callback first and the index second, the reverse of ErrorDispatcher's constructor.
     */
    public ResultDispatcher(Function1 callback, int i) {
        this.caseIndex = i;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        int i = this.caseIndex;
        Function1 callback = this.callback;
        // Indexes 0 to 15 go to per-operation AccountRepository consumers in alphabetical order of
        // operation. 16 to 19 go to the RemoteRepository sync consumers, and 20 to 27 go to named
        // AccountRepository lambdas. 28 goes to deliverResult and the default to deliverResponse.
        switch (i) {
            case 0:
                AccountRepository$auth$2.accept(value, callback);
                break;
            case 1:
                AccountRepository$changeAccountData$2.accept(value, callback);
                break;
            case 2:
                AccountRepository$changeEmail$2.accept(value, callback);
                break;
            case 3:
                AccountRepository$changePassword$2.accept(value, callback);
                break;
            case 4:
                AccountRepository$changePasswordPhone$2.accept(value, callback);
                break;
            case 5:
                AccountRepository$changePhone$2.accept(value, callback);
                break;
            case 6:
                AccountRepository$chargeCoins$3.accept(value, callback);
                break;
            case 7:
                AccountRepository$checkPromoCode$2.accept(value, callback);
                break;
            case 8:
                AccountRepository$createTrialEmail$2.accept(value, callback);
                break;
            case 9:
                AccountRepository$createTrialPhone$2.accept(value, callback);
                break;
            // Index 10 is deleteUser here because this table has no deleteDevice entry. In
            // ErrorDispatcher, index 10 is deleteDevice.
            case 10:
                AccountRepository$deleteUser$2.accept(value, callback);
                break;
            case 11:
                AccountRepository$getConfirmationCode$2.accept(value, callback);
                break;
            case 12:
                AccountRepository$getToken$2.accept(value, callback);
                break;
            case 13:
                AccountRepository$orderIdfa$2.accept(value, callback);
                break;
            case 14:
                AccountRepository$registerSubscription$2.accept(value, callback);
                break;
            case 15:
                AccountRepository$restorePassword$2.accept(value, callback);
                break;
            case 16:
                RemoteRepository$syncAccountApiDomains$2.accept(value, callback);
                break;
            case 17:
                RemoteRepository$syncAlternativeDomains$2.accept(value, callback);
                break;
            case 18:
                RemoteRepository$syncMetricApiDomains$2.accept(value, callback);
                break;
            case 19:
                RemoteRepository$syncUpdatesConfig$2.accept(value, callback);
                break;
            // From this index on, the targets are static methods on AccountRepository rather than
            // per-operation classes.
            case 20:
                AccountRepository.sendConfirmationCode$lambda$0(value, callback);
                break;
            case 21:
                AccountRepository.getToken$1(value, callback);
                break;
            case 22:
                AccountRepository.logout$lambda$47(value, callback);
                break;
            case 23:
                AccountRepository.linkOrder$lambda$51(value, callback);
                break;
            case 24:
                AccountRepository.signInEmail$lambda$8(value, callback);
                break;
            case 25:
                AccountRepository.signInPhone$lambda$9(value, callback);
                break;
            case 26:
                AccountRepository.startSubscriptionEmail$lambda$31(value, callback);
                break;
            case 27:
                AccountRepository.changeAccountData$lambda$24(value, callback);
                break;
            case 28:
                AccountRepository.deliverResult(value, callback);
                break;
            // Catches every index outside 0 to 28, including negatives, and sends it to
            // deliverResponse.
            default:
                AccountRepository.deliverResponse(value, callback);
                break;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        int i = this.caseIndex;
        Function1 callback = this.callback;
        // Most operations take two adjacent indexes: the even one picks the operation's $2
        // function and the odd one its $2$2 function, for example 6 for changePassword$2 and 7 for
        // changePassword$2$2. The pattern runs from auth through createTrialPhone.
        switch (i) {
            case 0:
                return AccountRepository$auth$2.apply(value, callback);
            case 1:
                return AccountRepository$auth$2$2.apply(value, callback);
            case 2:
                return AccountRepository$changeAccountData$2.apply(value, callback);
            case 3:
                return AccountRepository$changeAccountData$2$2.apply(value, callback);
            case 4:
                return AccountRepository$changeEmail$2.apply(value, callback);
            case 5:
                return AccountRepository$changeEmail$2$2.apply(value, callback);
            case 6:
                return AccountRepository$changePassword$2.apply(value, callback);
            case 7:
                return AccountRepository$changePassword$2$2.apply(value, callback);
            case 8:
                return AccountRepository$changePasswordPhone$2.apply(value, callback);
            case 9:
                return AccountRepository$changePasswordPhone$2$2.apply(value, callback);
            case 10:
                return AccountRepository$changePhone$2.apply(value, callback);
            case 11:
                return AccountRepository$changePhone$2$2.apply(value, callback);
            case 12:
                return AccountRepository$chargeCoins$3.apply(value, callback);
            case 13:
                return AccountRepository$chargeCoins$3$2.apply(value, callback);
            case 14:
                return AccountRepository$checkPromoCode$2.apply(value, callback);
            case 15:
                return AccountRepository$checkPromoCode$2$2.apply(value, callback);
            case 16:
                return AccountRepository$createTrialEmail$2.apply(value, callback);
            case 17:
                return AccountRepository$createTrialEmail$2$2.apply(value, callback);
            case 18:
                return AccountRepository$createTrialPhone$2.apply(value, callback);
            case 19:
                return AccountRepository$createTrialPhone$2$2.apply(value, callback);
            case 20:
                // deleteDevice has only a $2$2 target, so from here on deleteUser starts on an odd
                // index and the even/odd rule above no longer holds.
                return AccountRepository$deleteDevice$2$2.apply(value, callback);
            case 21:
                return AccountRepository$deleteUser$2.apply(value, callback);
            case 22:
                return AccountRepository$deleteUser$2$2.apply(value, callback);
            case 23:
                return AccountRepository$getConfirmationCode$2.apply(value, callback);
            case 24:
                return AccountRepository$getConfirmationCode$2$2.apply(value, callback);
            case 25:
                return AccountRepository$getToken$2.apply(value, callback);
            case 26:
                return AccountRepository$getToken$2$2.apply(value, callback);
            case 27:
                // logout also has only its $2$2 function, which moves orderIdfa onto 28 and the
                // default branch.
                return AccountRepository$logout$2$2.apply(value, callback);
            case 28:
                return AccountRepository$orderIdfa$2.apply(value, callback);
            // Every index outside 0 to 28 reaches orderIdfa's $2$2 function. The remaining
            // operations' mapping functions are in ResultMapper.
            default:
                return AccountRepository$orderIdfa$2$2.apply(value, callback);
        }
    }
}
