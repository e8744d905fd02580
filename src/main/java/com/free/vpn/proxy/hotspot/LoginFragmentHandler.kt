/*
 * Callable that picks one login screen reaction by a fixed mode: login events, the loading flag,
 * navigation options, a country choice, or a tab metric. Each branch casts the argument with as,
 * so the caller must pass the type its mode expects or a ClassCastException is thrown.
 */
package com.free.vpn.proxy.hotspot

import androidx.navigation.NavOptionsBuilder
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SignInAction
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment

internal class LoginFragmentHandler(
    private val fragment: LoginFragment,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        when (mode) {
            0 -> {
                val event = p0 as LoginEvent
                // Events other than these three types fall through with no effect.
                if (event is LoginCompletedEvent) {
                    fragment.onLoginCompleted()
                } else if (event is ApiErrorNavigation) {
                    fragment.showDevicesLimitDialog()
                } else if (event is TrackFunnelEvent) {
                    // nothing to do
                }
            }
            1 -> {
                val loading = p0 as Boolean
                fragment.setLoading(loading)
            }
            2 -> {
                val opts = p0 as NavOptionsBuilder
                opts.launchSingleTop = true
                // Pops up to and including the flow root, so the new destination takes the place
                // of the whole login flow on the back stack.
                opts.popUpTo(fragment.flowRootId()) { inclusive = true }
            }
            3 -> {
                val country = p0 as CountryItem
                fragment.adapter.changeCountry(country)
            }
            else -> {
                // Every mode other than 0 to 3 lands here and expects a Number, while the action
                // sent depends on whether the adapter currently shows the phone page.
                val ignored = (p0 as Number).toInt()
                MetricManager.userActionEvent(
                    if (fragment.adapter.isPhonePage) {
                        SignInAction.SelectTabPhone
                    } else {
                        SignInAction.SelectTabEmail
                    }
                )
            }
        }
        // Returns Unit in every mode.
        return Unit
    }
}
