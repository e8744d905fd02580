/*
 * Handles an account response in a way chosen by mode. Modes 0 and 1 store a successful account or
 * clear a logged-out one. Mode 2 stores an auto-created account with the device id. Any other mode
 * may start creating a trial account. Modes 0 to 2 return Unit, and the other modes return an
 * RxJava Single.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.ResponseStatus
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import io.reactivex.Single

// 0..2 - store the received account, otherwise - create a trial account when the response failed
class AccountResponseLambda(val authenticator: AccountAuthenticator, val mode: Int) : (AccountResponse) -> Any?
{
    override fun invoke(response: AccountResponse): Any?
    {
        when (mode)
        {
            0                                                                                                                                                       ->
            {
                // OK saves the account tagged with the branch-token source. A LOGOUT status, or a
                // user-deleted error while logged in, clears the account and then the session. Any
                // other status changes nothing.
                if (response.status == ResponseStatus.OK)
                {
                    (authenticator.settingsRepository as SettingsRepositoryImpl).saveAccount(response, AccountSource.BRANCH_TOKEN)
                }
                else if (response.status == ResponseStatus.LOGOUT || ((authenticator.settingsRepository as SettingsRepositoryImpl).isLoggedIn() && response.userDeletedError))
                {
                    (authenticator.settingsRepository as SettingsRepositoryImpl).clearAccount()
                    (authenticator.settingsRepository as SettingsRepositoryImpl).clearSession()
                }
                return Unit
            }
            1                                                                                                                                                       ->
            {
                // Same rules as mode 0, but a saved account is tagged with the IDFA source.
                if (response.status == ResponseStatus.OK)
                {
                    (authenticator.settingsRepository as SettingsRepositoryImpl).saveAccount(response, AccountSource.IDFA)
                }
                else if (response.status == ResponseStatus.LOGOUT || ((authenticator.settingsRepository as SettingsRepositoryImpl).isLoggedIn() && response.userDeletedError))
                {
                    (authenticator.settingsRepository as SettingsRepositoryImpl).clearAccount()
                    (authenticator.settingsRepository as SettingsRepositoryImpl).clearSession()
                }
                return Unit
            }
            // Saves without checking the status and also records the device id. The trial chain
            // below uses this mode for the account it creates.
            2                                                                                                                                                       ->
            {
                (authenticator.settingsRepository as SettingsRepositoryImpl).saveAccount(response, AccountSource.AUTO_CREATED)
                (authenticator.settingsRepository as SettingsRepositoryImpl).saveDeviceId(AppUtils.getDeviceId(authenticator.context))
                return Unit
            }
            else                                                                                                                                                    ->
            {
                // A trial is created only if the build flag is on, the response is an error other
                // than LOGOUT, no logout flag is stored and no one is logged in. For example, an
                // error response with no saved login takes the trial path, while a logged-in state
                // returns Single.just(response).
                return if (BuildConfig.INITIALLY_CREATE_TRIAL && response.status != ResponseStatus.LOGOUT && response.isError
                    && !(authenticator.settingsRepository as SettingsRepositoryImpl).hasFlag("logout")
                    && !(authenticator.settingsRepository as SettingsRepositoryImpl).isLoggedIn())
                {
                    val context: Context = authenticator.context

                    // Both arguments derive from the device id; retry(3) resubscribes up to three
                    // more times before the error passes on.
                    val created = AccountRepository.createTrialEmail(AppUtils.getDeviceId(context) + "@samplemail.com", AppUtils.getDeviceId(context))
                        .retry(3L)
                    // The created account goes to a mode 2 instance of this class to be saved, and
                    // that chain is then paired with the shared trial error handler.
                    val saved = ChainedSingle(created, CallbackFunction(AccountResponseLambda(authenticator, 2), 22), 2)
                    ChainedSingle(saved, CallbackFunction(CommonLambdas.trialErrorHandler, 23), 0)
                }
                else Single.just(response)
            }
        }
    }
}
