package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import io.reactivex.Single

/**
 * Checks the signed-in account's subscription with the backend (the periodic subscription check
 * and the main screen's check) and stores what the backend answers, so the app's subscription
 * status follows it.
 */
class SubscriptionChecker(
    private val context: Context,
    private val settings: AppSettings,
) {
    /** Asks the backend for the account by the stored token; with no token there is nothing to check. */
    fun check(): Single<AccountResponse> {
        val token = settings.getUserToken()
        if (token.isNullOrEmpty()) {
            return Single.error(IllegalStateException("No account to check"))
        }
        return AccountRepository.auth(token)
    }

    /** Stores the checked account; an error answer leaves the stored account as it was. */
    fun update(response: AccountResponse): Single<AccountResponse> = Single.fromCallable {
        if (!response.isError) {
            (settings as AppSettingsEditor).saveAccount(response.account)
        }
        response
    }
}
