/*
 * Adapts the fragment's handleLoading to a function value and forwards each loading text
 * unchanged, including null.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment

// Loading handler
private class LoadingHandlerRef(
    private val receiver: PersonalServersSubsFragment
) : (UiText?) -> Unit {
    override fun invoke(loading: UiText?) { receiver.handleLoading(loading) }
}
