/*
 * Passes one callback value to a ChangeEmailFragment. In mode 0 a completed login event reports
 * that the email change is done; any other mode sets the fragment's loading flag.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment
import kotlin.jvm.internal.Lambda

class ChangeEmailLambda(
    val fragment: ChangeEmailFragment,
    val mode: Int
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if a non-LoginEvent value arrives in mode 0.
                value as LoginEvent
                when (value) {
                    is LoginCompletedEvent -> fragment.onChangeEmailCompleted()
                    is TrackFunnelEvent -> {
                    }

                }
            }
            else -> fragment.isLoading = value as Boolean
        }
    }
}
