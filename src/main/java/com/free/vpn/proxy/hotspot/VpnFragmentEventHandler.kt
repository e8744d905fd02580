/*
 * Dispatches events to a VpnFragment. View events either navigate or open a dialog, hint or popup,
 * and VIP status values toggle a container's visibility.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment

// kind 0 handles view events; any other kind handles VIP status updates
class VpnFragmentEventHandler(
    private val fragment: VpnFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The cast throws ClassCastException if kind is 0 but the argument is not a
            // VpnViewEvent, and events that match no branch fall to the empty else.
            0 -> when (val event = p1 as VpnViewEvent) {
                is SignUpParams -> ViewUtils.navigate(fragment, SignUpDirections(event.isTrial), null)
                is SubscriptionScreen -> ViewUtils.navigate(fragment, fragment.mainActivity!!.openSubscriptions(), null)
                // INSTANCE_1 matches but triggers no action, the same as an unmatched event.
                SingletonFactory.INSTANCE_1 -> {}
                SingletonFactory.INSTANCE_2 -> fragment.showNotificationPermissionDialog()
                // Here a null mainActivity just skips the dialog, whereas the subscription branch
                // above throws on null through !!.
                SingletonFactory.INSTANCE_3 -> fragment.mainActivity?.showTrialCompletedDialog()
                SingletonFactory.INSTANCE_4 -> fragment.showTrialEndedDialogType1()
                SingletonFactory.INSTANCE_5 -> fragment.showTrialEndedDialogType2()
                SingletonFactory.INSTANCE_6 -> fragment.mainActivity?.showUpdateDialog()
                SingletonFactory.INSTANCE_7 -> ViewUtils.navigate(fragment, io.sentry.hints.i.y(), null)
                // Shows the free-trial hint text with both flags false.
                SingletonFactory.INSTANCE_8 -> fragment.stateView.showHint(
                    fragment.getString(R.string.try_free_5_minute_trial),
                    false,
                    false
                )
                SingletonFactory.INSTANCE_9 -> fragment.showTrialConnectingHint()
                SingletonFactory.INSTANCE_10 -> ViewUtils.navigate(fragment, ActionOnlyNavDirections(R.id.openFromVpnEvent), null)
                is VpnConnectionError -> fragment.handleVpnConnectionError(event.type)
                is UpdateInfoEvent -> fragment.showUpdateInfoBadge(event.updateType)
                SingletonFactory.INSTANCE_11 -> fragment.showConnectedPopUp()
                else -> {}
            }
            else -> {
                // Only VipStatus.General shows the update VIP container; every other status hides
                // it with GONE, which also removes its layout space.
                val status = p1 as VipStatus
                fragment.vb.updateVipContainer.visibility =
                    if (status == VipStatus.General) View.VISIBLE else View.GONE
            }
        }
    }
}
