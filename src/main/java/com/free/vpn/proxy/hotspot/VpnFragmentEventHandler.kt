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
            // With kind 0, anything but a VpnViewEvent makes this cast throw; unlisted events fall
            // through to the empty else.
            0 -> when (val event = p1 as VpnViewEvent) {
                is SignUpParams -> ViewUtils.navigate(fragment, SignUpDirections(event.isTrial), null)
                is SubscriptionScreen -> ViewUtils.navigate(fragment, fragment.mainActivity!!.openSubscriptions(), null)
                SingletonFactory.NONE -> {}
                SingletonFactory.REQUEST_NOTIFICATION_PERMISSION -> fragment.showNotificationPermissionDialog()
                // These dialogs are skipped when mainActivity is null, while the subscription
                // branch above requires it.
                SingletonFactory.SHOW_TRIAL_COMPLETED -> fragment.mainActivity?.showTrialCompletedDialog()
                SingletonFactory.SHOW_TRIAL_ENDED_TYPE_1 -> fragment.showTrialEndedDialogType1()
                SingletonFactory.SHOW_TRIAL_ENDED_TYPE_2 -> fragment.showTrialEndedDialogType2()
                SingletonFactory.SHOW_UPDATE_DIALOG -> fragment.mainActivity?.showUpdateDialog()
                SingletonFactory.OPEN_SCREEN -> ViewUtils.navigate(fragment, io.sentry.hints.i.y(), null)
                // Shows the free-trial hint text with both flags false.
                SingletonFactory.SHOW_FREE_TRIAL_HINT -> fragment.stateView.showHint(
                    fragment.getString(R.string.try_free_5_minute_trial),
                    false,
                    false
                )
                SingletonFactory.SHOW_TRIAL_CONNECTING_HINT -> fragment.showTrialConnectingHint()
                SingletonFactory.OPEN_ACTION -> ViewUtils.navigate(fragment, ActionOnlyNavDirections(2131428252), null)
                is VpnConnectionError -> fragment.handleVpnConnectionError(event.errorType)
                is UpdateInfoEvent -> fragment.showUpdateInfoBadge(event.updateType)
                SingletonFactory.SHOW_CONNECTED_POPUP -> fragment.showConnectedPopUp()
                else -> {}
            }
            else -> {
                // Any non-zero kind must receive a VipStatus, or the cast throws. The update
                // container shows only for General and is removed from layout otherwise.
                val status = p1 as VipStatus
                fragment.vb.updateVipContainer.visibility =
                    if (status == VipStatus.General) View.VISIBLE else View.GONE
            }
        }
    }
}
