package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.ServersVM

/** The state changes the view models apply by name: the servers list's and the sign-up form's. */
object BindingFactory {
    /** A trial user's first visit of the session to the servers screen: the VIP trial tutorial step. */
    @JvmField val DEFAULT: ServersState.() -> ServersState = { copy(tutorialStep = TutorialStep.TryVipTrial) }

    /** The stored servers could not be read: loading ends with the error. */
    @JvmField val loadFailed: ServersState.() -> ServersState = { copy(isLoading = false, refreshFlag = ServersVM.ERROR_FAILED_TO_LOAD_SERVERS) }

    @JvmField val loadingShown: SignUpState.() -> SignUpState = { copy(isLoading = true) }
    @JvmField val loadingHidden: SignUpState.() -> SignUpState = { copy(isLoading = false) }
    @JvmField val showLoading = loadingShown
    @JvmField val hideLoading = loadingHidden

    /** A confirmation code check starts with the code's error cleared. */
    @JvmField val BEFORE_CHECK: SignUpState.() -> SignUpState = { copy(isLoading = true, confirmCodeError = null) }
    @JvmField val AFTER_CHECK = loadingHidden

    /** Logged in: loading ends and no field error stays. */
    @JvmField val LOGGED_IN: SignUpState.() -> SignUpState = { clearErrors().copy(isLoading = false) }
}
