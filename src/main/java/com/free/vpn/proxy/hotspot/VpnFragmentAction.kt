/*
 * Turns one VpnFragment interaction, chosen by actionId, into a reusable callback. Ids 6, 7 and 13
 * show dialogs or build a state view, and any id outside 0 to 13 inflates and wires the fragment's
 * binding. Every other id runs invokeAction and returns Unit. Actions create further instances of
 * this class as callbacks, such as id 5 for the dedicated dialog or id 8 after the notification
 * permission is granted, so the fragment holds no extra state here.
 */
package com.free.vpn.proxy.hotspot

import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.permission.PermissionCallback
import com.free.vpn.proxy.hotspot.databinding.FragmentVpnBinding
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.dialog.TryDedicatedDialog
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import kotlin.math.roundToInt

@Suppress("UNCHECKED_CAST")
class VpnFragmentAction(
    private val fragment: VpnFragment,
    private val actionId: Int
) : () -> Any {

    companion object {
        const val ACTION_DEFAULT = 0
        const val ACTION_CHOOSE_SERVER = 1
        const val ACTION_OPEN_DRAWER = 2
        const val ACTION_OPEN_SUBSCRIPTIONS = 3
        const val ACTION_RETRY_VPN = 4
        const val ACTION_INVOKE = 5
        const val ACTION_SHOW_DIALOG = 6
        const val ACTION_SHOW_WEBSITES = 7
        const val ACTION_VPN_CLICKED = 8
        const val ACTION_REQUEST_PERMISSION = 9
        const val ACTION_OPEN_SUBSCRIPTIONS_ALT = 10
        const val ACTION_DEDICATED_PROMO = 11
        const val ACTION_TRY_DEDICATED = 12
        const val ACTION_OVERLAY_LOADER = 13
    }

    /**
     * The result type depends on the id: Unit, the shown dialog's show result, an OrangeStateView,
     * or a FragmentVpnBinding.
     */
    override fun invoke(): Any {
        return when (actionId) {
            ACTION_DEFAULT,
            ACTION_OPEN_DRAWER,
            ACTION_CHOOSE_SERVER,
            ACTION_OPEN_SUBSCRIPTIONS,
            ACTION_RETRY_VPN,
            ACTION_INVOKE,
            ACTION_VPN_CLICKED,
            ACTION_REQUEST_PERMISSION,
            ACTION_OPEN_SUBSCRIPTIONS_ALT,
            ACTION_DEDICATED_PROMO,
            ACTION_TRY_DEDICATED -> {
                invokeAction()
            }

            ACTION_SHOW_DIALOG -> {
                // The unchecked cast works because function types are erased at runtime, and id 5
                // returns Unit from invoke.
                TryDedicatedDialog(VpnFragmentAction(fragment, ACTION_INVOKE) as () -> Unit)
                    .show(fragment.parentFragmentManager, "TryDedicatedDialog")
            }

            ACTION_SHOW_WEBSITES -> {
                WebsitesDialog().show(fragment.parentFragmentManager, "WebsitesDialog")
            }

            ACTION_OVERLAY_LOADER -> {
                val sv = OrangeStateView(fragment.requireContext())
                // This id is the one the else branch constrains the VPN button to, so the two
                // branches must agree on it.
                sv.view.id = R.id.state_view_id
                sv.view.setLayoutParams(
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topToBottom = R.id.info_text_layout
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        // The top margin is 4% of display height, rounded: 2000 px gives 80 px.
                        topMargin = (DimensionUtils.displayHeight() * 0.04f).roundToInt()
                    }
                )
                sv
            }

            else -> {
                val binding = FragmentVpnBinding.inflate(fragment.layoutInflater)
                // The button below is placed under R.id.state_view_id, so the state view added
                // here needs that id for the constraint to resolve.
                binding.rootView.addView(fragment.stateView.view)
                binding.btnVpnAction.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = R.id.state_view_id
                    topMargin = (DimensionUtils.displayHeight() * 0.04f).roundToInt()
                }
                // The promo is only shown to active subscribers that have no personal servers yet
                val showDedicatedPromo = fragment.settings.getSubscriptionStatus().isActive &&
                    fragment.settings.getAccountFlow().value?.personalServers.isNullOrEmpty()
                binding.dedicatedPromo.isVisible = showDedicatedPromo
                binding.dedicatedPromo.text = buildSpannedString {
                    append(fragment.getString(R.string.dedicated_ip_promo_prefix))
                    append(" ")
                    color(fragment.requireContext().getColor(R.color.orange)) {
                        append(fragment.getString(R.string.dedicated_ip_promo_link))
                    }
                }
                // Each click creates a new instance with id 11, which opens subscriptions.
                binding.dedicatedPromo.setOnClickListener { VpnFragmentAction(fragment, ACTION_DEDICATED_PROMO).invoke() }
                binding
            }
        }
    }

    /**
     * Every branch here returns Unit. Id 12 has no branch of its own and reaches else, which opens
     * the try-dedicated screen.
     */
    private fun invokeAction() {
        when (actionId) {
            ACTION_DEFAULT -> {
                if (fragment.vipStatus == VipStatus.General && !fragment.settings.getBoolean("vip_prompt_shown")) {
                    // Once, a General subscriber is offered the VIP upgrade (the subscriptions' VIP
                    // tab) instead of connecting.
                    fragment.settings.putBoolean("vip_prompt_shown", true)
                    fragment.navigateTo(fragment.mainActivity!!.openSubscriptions(SbsScreenLaunchOrigin.Default, true), null)
                } else {
                    fragment.vm.onVpnButtonClicked(
                        fragment.vb.btnVpnAction.state == ButtonState.Idle
                    )
                }
            }

            ACTION_OPEN_DRAWER -> fragment.mainActivity?.drawerLayout?.openDrawer(GravityCompat.START)
            ACTION_CHOOSE_SERVER -> fragment.vm.onChooseServerClicked()
            ACTION_OPEN_SUBSCRIPTIONS -> {
                // The first tutorial step is cleared in state before the screen changes.
                fragment.vm.updateState(ViewState.CLEAR_TUTORIAL_STEP_FIRST as ScreenState.() -> ScreenState)
                fragment.navigateTo(fragment.mainActivity!!.openSubscriptions(SbsScreenLaunchOrigin.Default, true), null)
            }

            ACTION_RETRY_VPN -> {
                // Clears the second tutorial step, then acts like a normal VPN tap.
                fragment.vm.updateState(ViewState.CLEAR_TUTORIAL_STEP_SECOND as ScreenState.() -> ScreenState)
                fragment.vm.onVpnButtonClicked(
                    fragment.vb.btnVpnAction.state == ButtonState.Idle
                )
            }

            ACTION_INVOKE -> {
                fragment.navigateTo(io.sentry.hints.i.C(), null)
            }

            ACTION_VPN_CLICKED -> fragment.vm.onVpnButtonClicked()
            ACTION_REQUEST_PERMISSION -> {
                val manager = fragment.permissionManager
                val onGranted = VpnFragmentAction(fragment, ACTION_VPN_CLICKED) as () -> Unit
                val checker = manager.permissionStatusProvider as PermissionStatusProviderImpl
                // A runtime grant for notifications is only needed from API 33 on
                val granted = if (Build.VERSION.SDK_INT >= 33) {
                    // Zero is PackageManager.PERMISSION_GRANTED.
                    checker.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0
                } else {
                    true
                }
                if (granted) {
                    // Without the need for a grant, the VPN click callback (id 8) runs at once.
                    onGranted.invoke()
                } else {
                    // The single-permission result goes to deniedCallback (PermissionResultHandler kind 0).
                    manager.deniedCallback = PermissionCallback(onGranted) {}
                    manager.singlePermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }

            ACTION_OPEN_SUBSCRIPTIONS_ALT -> {
                fragment.navigateTo(fragment.mainActivity!!.openSubscriptions(), null)
            }

            ACTION_DEDICATED_PROMO -> {
                fragment.navigateTo(fragment.mainActivity!!.openSubscriptions(), null)
            }

            else -> fragment.navigateTo(ActionOnlyNavDirections(R.id.openTryDedicated), null)
        }
    }
}
