package com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up

import com.free.vpn.proxy.hotspot.LoginEvent

/** Events only the sign-up screen handles. */
sealed interface SignUpVEvent : LoginEvent {
    /** The backend answered that this device already has an account (AccountApiError.IdfaExists). */
    object ShowDeviceExistsDialog : SignUpVEvent
}
