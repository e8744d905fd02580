/*
 * Reacts to each VPN connection state in two independent steps. For active subscribers, it pushes
 * a dynamic vpnToggle launcher shortcut whose label follows the UI state and which opens the
 * toggle activity with a MAIN action. It then tracks the status: an error counts as a failed
 * connect, and a connected state counts as connected. Cascade timeouts and server-limit errors are
 * also passed to reportError. Other states are not tracked.
 */
package com.free.vpn.proxy.hotspot

import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV2Event
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.ui.shortcut.ShortcutToggleActivity

class VpnStateShortcutCollector(private val provider: VpnConnectionProvider)
{
    fun collect(state: VpnConnectionState)
    {
        val settings = provider.settings
        if (settings.subscriptionStatus.isActive)
        {
            val nameType = state.toUiState()
            // UI states with ordinals 4 and 5 use the second label, all others the first
            val name = when (nameType.ordinal)
            {
                4, 5 ->
                {
                    2132017392
                }

                else ->
                {
                    2132017391
                }
            }
            val context = provider.context
            val builder = context.getString(name)
            // Reusing the fixed id vpnToggle means each push updates the same shortcut instead of
            // adding another.
            val shortcut = ShortcutInfoCompat.Builder(context, "vpnToggle")
                .setShortLabel(builder)
                .setLongLabel(builder)
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_widget_toggle_88))
                .setIntent(
                    Intent(context, ShortcutToggleActivity::class.java)
                        .apply { action = Intent.ACTION_MAIN })
                .build()
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
        }
        // This reporting runs whether or not the subscription is active.
        if (state is VpnConnectionState.Error)
        {
            provider.cascadeController.trackStatus(ConnectionStatusV2Event.Status.failed_connect)
            // Other error types receive only the failed_connect tracking.
            if (state.errorType == VpnErrorType.CascadeConnectionTimeout || state.errorType == VpnErrorType.CascadeServersLimitReached)
            {
                provider.reportError(state.errorType)
            }
        }
        else if (state is VpnConnectionState.Connected)
        {
            provider.cascadeController.trackStatus(ConnectionStatusV2Event.Status.connected)
        }
    }
}
