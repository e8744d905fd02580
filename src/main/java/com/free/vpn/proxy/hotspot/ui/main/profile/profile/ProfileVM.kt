/*
 * Backs the profile screen with a state that mirrors the stored account and with one-shot events
 * for logout and account deletion. The init block keeps the state's account in step with the
 * settings flow. Logout and deleteUser follow the same path: stop the VPN cascade, set isLoading,
 * run the repository call on the IO scheduler, and handle the result on the main thread. Success
 * clears local data and emits ProfileLogoutEvent; failure emits ProfileErrorEvent.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.profile

import android.annotation.SuppressLint

import androidx.lifecycle.viewModelScope

import com.free.vpn.proxy.hotspot.AccountState
import com.free.vpn.proxy.hotspot.AccountStateFactory
import com.free.vpn.proxy.hotspot.ProfileErrorEvent
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.LogoutClearDataUseCase
import com.free.vpn.proxy.hotspot.ProfileEvent
import com.free.vpn.proxy.hotspot.ProfileLogoutEvent
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SignInFirebase
import com.free.vpn.proxy.hotspot.SignInGoogle
import com.free.vpn.proxy.hotspot.VpnConnectionProvider
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.orDefaultBoolean
import com.free.vpn.proxy.hotspot.orDefaultInt
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProfileVM(
    private val settingsStore: SettingsStore,
    private val settings: AppSettings,
    val logoutClearDataUseCase: LogoutClearDataUseCase,
    private val vpnConnectionProvider: VpnConnectionProvider,
    val signInFirebase: SignInFirebase,
) : StateAndEventsViewModel<AccountState, ProfileEvent>(AccountStateFactory) {

    init {
        // A null emission keeps the previous account in the state, so it is not wiped.
        settings.getAccountFlow()
            .onEach { accountData ->
                updateState { if (accountData == null) this else copy(account = accountData) }
            }.launchIn(viewModelScope)
    }

    fun getShowSpinWheel(): Boolean {
        val isLoggedIn = settings.isLoggedIn()
        val subscriptionStatus = settings.getSubscriptionStatus()
        val isSubscriptionNoLifetimePlan = settings.getGeneralSubscription()
            ?.isLifetime()
            ?.not()
            .orDefaultBoolean()
        val spinWheelConfigVariant = settingsStore.spinWheelConfigVariant
        val isSpinWheelAvailable = spinWheelConfigVariant?.enabled.orDefaultBoolean()

        // The spin wheel needs all four conditions: signed in, an active or trial subscription, a
        // plan that is not lifetime, and the config variant enabled.
        return isLoggedIn && (subscriptionStatus.isActive || subscriptionStatus.isTrial) && isSubscriptionNoLifetimePlan && isSpinWheelAvailable
    }

    fun getAccountLogin(): String {
        return settings.getEmail()
    }

    fun isEmail(): Boolean {
        // Reads the flow's current value rather than the state, so it answers before the collector
        // in init has run.
        return settings.getAccountFlow().value
            ?.user
            ?.isEmail.orDefaultBoolean()
    }

    @SuppressLint("CheckResult")
    fun logout() {
        // The VPN cascade is stopped before the server call and stays stopped even if that call
        // fails.
        vpnConnectionProvider.stopCascade()
        updateState { copy(isLoading = true) }
        AccountRepository.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { updateState { copy(isLoading = false) } }
            .subscribe({
                // clearData runs in its own coroutine, so ProfileLogoutEvent is emitted without
                // waiting for it to finish.
                viewModelScope.launch { logoutClearDataUseCase.clearData() }
                // Google sign-out failures must not break the logout flow
                runCatching { SignInGoogle.getInstance().signOut() }
                emitEvent(ProfileLogoutEvent)
            }, ::onLogoutFailure)
            .bindToLifecycle()
    }

    private fun onLogoutFailure(error: Throwable) {
        // true marks a logout failure; onDeleteFailure passes false for the same event.
        emitEvent(ProfileErrorEvent(true))
    }

    fun deleteUser() {
        vpnConnectionProvider.stopCascade()
        updateState { copy(isLoading = true) }
        // Unlike logout, a successful deletion does no Google sign-out.
        AccountRepository.deleteUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { updateState { copy(isLoading = false) } }
            .subscribe(::onDeleteSuccess, ::onDeleteFailure)
            .bindToLifecycle()
    }

    private fun onDeleteSuccess(result: Any) {
        // The deleted account's local data goes the way a logout's does.
        viewModelScope.launch { logoutClearDataUseCase.clearData() }
        emitEvent(ProfileLogoutEvent)
    }

    private fun onDeleteFailure(error: Throwable) {
        emitEvent(ProfileErrorEvent(false))
    }

    fun getCoinsCount(): Int {
        // A missing account or coins status gives the 0 passed to orDefaultInt.
        return (settings.getAccountFlow().value?.coinsStatus?.amount).orDefaultInt(0)
    }
}
