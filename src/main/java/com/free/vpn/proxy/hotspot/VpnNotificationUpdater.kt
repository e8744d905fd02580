/*
 * A coroutine lambda that maps a VPN connection state to a button state and keeps the status
 * notification in VpnNotificationHelper in step with it. invoke creates a fresh instance holding
 * the state and runs its body at once. Connected and connecting post notification 702 with a
 * matching text, disabled cancels it, and each branch stores the button state as the helper's
 * connectionState.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import kotlin.coroutines.Continuation

class VpnNotificationUpdater(completion: Continuation<*>?) : CoroutineLambda(2, completion),
    (VpnConnectionState?, Continuation<Any?>) -> Any? {
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val updater = VpnNotificationUpdater(completion)
        updater.state = value
        return updater
    }

    override fun invokeSuspend(result: Any?): Any? {
        // state must be a non-null VpnConnectionState, or the cast throws.
        val buttonState = (state as VpnConnectionState).toUiState()
        // Connected and connecting states update the status notification, the other known states remove it.
        val text: String = when (buttonState) {
            ButtonState.Connected -> {
                val context = VpnNotificationHelper.context
                context.getString(R.string.op_connected)
            }

            ButtonState.Connecting -> {
                val context = VpnNotificationHelper.context
                context.getString(R.string.op_connecting)
            }

            ButtonState.Disabled -> {
                VpnNotificationHelper.notificationManager?.cancel(702)
                VpnNotificationHelper.connectionState = buttonState
                return Unit
            }

            else -> {
                VpnNotificationHelper.connectionState = buttonState
                return Unit
            }
        }

        // Without a builder no notification is posted, but the state is still stored.
        if (VpnNotificationHelper.builder != null) {
            val notification = VpnNotificationHelper.buildNotification(text)
            VpnNotificationHelper.notificationManager?.notify(702, notification!!)
        }
        VpnNotificationHelper.connectionState = buttonState
        return Unit
    }

    override fun invoke(p1: VpnConnectionState?, p2: Continuation<Any?>): Any? {
        // The body has no suspension points, so running it directly returns Unit.
        return (create(p1, p2) as VpnNotificationUpdater).invokeSuspend(Unit)
    }
}
