/*
 * Routes values from two observed sources to a change-password screen: with type 0 a
 * LoginCompletedEvent calls onChangePassCompleted and other signup events are ignored; any other
 * type passes the value to setLoading as a Boolean.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordFragment

class ChangePasswordObserver(val fragment: ChangePasswordFragment, val type: Int) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                when (value as SignupEvent) {
                    is LoginCompletedEvent -> fragment.onChangePassCompleted()
                    is TrackFunnelEvent -> {}
                    else -> {}
                }
            }

            else -> {
                fragment.setLoading(value as Boolean)
            }
        }
    }

}
