/*
 * On each account change, reads pro status from the presenter's provider, publishes it on the main
 * dispatcher, then refreshes the presenter state.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AccountChangeHandler(
    private val viewModel: DrawerNavigationPresenter
) : suspend (Account) -> Unit {
    override suspend fun invoke(account: Account) {
        val isPro = viewModel.isProProvider.invoke()
        // launch returns at once, so refreshState below can run before isPro holds the new value.
        viewModel.scope.launch(Dispatchers.Main) {
            viewModel.isPro.update { isPro }
        }
        viewModel.refreshState()
    }
}
