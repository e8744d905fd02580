/*
 * Binds VpnVM's view state, events, subscription flow and trial flow to the connect button, the
 * server row and the state view, and turns clicks into VpnFragmentAction codes. A server chosen
 * elsewhere returns as a fragment result: it is handed to the view model or the stored choice is
 * cleared, and the connection manager connects in the background. Button-state changes also drive
 * a rating prompt after a disconnect. Further methods open the trial, spin-wheel, discount and
 * error dialogs, each shown under a fragment-manager tag, and the companion turns a promo action
 * into the matching intent.
 */
package com.free.vpn.proxy.hotspot.ui.main.vpn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.AccentInfoAction
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.updateVpnState
import com.free.vpn.proxy.hotspot.ConfigListener
import com.free.vpn.proxy.hotspot.ConnectionManager
import com.free.vpn.proxy.hotspot.CrossPromoManager
import com.free.vpn.proxy.hotspot.fetchCurrentServer
import com.free.vpn.proxy.hotspot.PermissionRequester
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.StateView
import com.free.vpn.proxy.hotspot.SubscriptionStatusCollector
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.toViewInfo
import com.free.vpn.proxy.hotspot.VpnConnectionProvider
import com.free.vpn.proxy.hotspot.VpnFragmentAction
import com.free.vpn.proxy.hotspot.VpnFragmentEventHandler
import com.free.vpn.proxy.hotspot.VpnFragmentFunctionRef
import com.free.vpn.proxy.hotspot.BoostViewState
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.config.PromoAction
import com.free.vpn.proxy.hotspot.data.model.config.PromoActionType
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.databinding.FragmentVpnBinding
import com.free.vpn.proxy.hotspot.databinding.LifetimePromoInfoCardBinding
import com.free.vpn.proxy.hotspot.navigateTo
import com.free.vpn.proxy.hotspot.ui.billing.dialog.TrySpinWheelDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.GrabDiscountDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.RatingDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.VpnErrorDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialDailyExpiredDialogType1
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialDailyExpiredDialogType2
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * The main VPN screen: the connect button, the server row and the state view, all driven by VpnVM.
 * Its click and collector bodies live in the VpnFragment* / *Collector classes beside it.
 */
class VpnFragment : Hilt_VpnFragment() {

    // Filled by Hilt_VpnFragment.inject()
    lateinit var settings: AppSettings
    lateinit var router: Router
    lateinit var settingsStore: SettingsStore
    lateinit var vpnConnectionProvider: VpnConnectionProvider
    lateinit var supportProvider: SupportProvider
    lateinit var permissionManager: PermissionRequester
    lateinit var crossPromoProvider: CrossPromoManager
    lateinit var lifetimePromoController: ConfigListener

    /**
     * vm lives with this fragment; mainVm is shared with the host activity, so actions pushed to
     * it are seen by anything else using that activity's MainVM.
     */
    val vm: VpnVM by viewModels()
    val mainVm: MainVM by activityViewModels()

    /** The state view is built first, then the binding that places it (VpnFragmentAction 13, then the default branch). */
    val stateView: StateView by lazy { VpnFragmentAction(this, VpnFragmentAction.ACTION_OVERLAY_LOADER).invoke() as StateView }
    val vb: FragmentVpnBinding by lazy { VpnFragmentAction(this, 14).invoke() as FragmentVpnBinding }

    var lifetimePromoView: LifetimePromoInfoCardBinding? = null

    /**
     * Reads the flow's current value at call time without collecting it; settings must be an
     * AppSettingsEditor or the cast throws.
     */
    val vipStatus: VipStatus
        get() = (settings as AppSettingsEditor).getVipStatusFlow().value

    override val showLanguageChangeButton: Boolean = true
    override val showSupportIcon: Boolean = true
    override val showAccountButton: Boolean = true
    override val showBottomSupportSheet: Boolean = true

    /**
     * Returns vb.root, so the first call builds the binding through its lazy delegate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        vb.root

    override fun setUpViews() {
        // Each click creates a fresh VpnFragmentAction with its code and invokes it at once;
        // nothing is kept between clicks.
        vb.btnVpnAction.setOnClickListener { VpnFragmentAction(this, VpnFragmentAction.ACTION_DEFAULT).invoke() }
        vb.serverContainer.setOnClickListener { VpnFragmentAction(this, VpnFragmentAction.ACTION_CHOOSE_SERVER).invoke() }
        vb.updateVipContainer.setOnClickListener { VpnFragmentAction(this, VpnFragmentAction.ACTION_OPEN_SUBSCRIPTIONS).invoke() }
        vb.boostContainer.setOnClickListener { VpnFragmentAction(this, VpnFragmentAction.ACTION_SHOW_WEBSITES).invoke() }
        // The servers screens hand the chosen server back under "server_result". The optimal entry hands null: the
        // stored choice is forgotten and the best server the account may use is taken, as at the app's start.
        setFragmentResultListener("server_result") { _, result ->
            val manager = vpnConnectionProvider.cascadeController as ConnectionManager
            // Null when the result holds no "server" entry or holds null under it.
            val server = result.getSerializable("server") as Server?
            if (server != null) vm.onServerSelected(server) else (settings as AppSettingsEditor).remove("revres_npv_curr")
            // Runs on manager.appScope with the IO dispatcher, not on this fragment's lifecycle
            // scope. Example: a result carrying server S calls onServerSelected(S), then
            // connect(S); a result without one removes the stored key, then connects to whatever
            // fetchCurrentServer() returns, and if that is null nothing is connected.
            manager.appScope.launch(Dispatchers.IO) { (server ?: manager.fetchCurrentServer())?.let { manager.connect(it) } }
        }
    }

    override fun observeEvents() {
        // VpnVM events go to the event handler with code 0.
        observeEvents(vm.event, VpnFragmentEventHandler(this, 0))
    }

    override fun observeState() {
        // VIP status changes go to the same handler class with code 1.
        observe((settings as AppSettingsEditor).getVipStatusFlow(), VpnFragmentEventHandler(this, 1))
        observe(vm.subscriptionStatusFlow) { SubscriptionStatusCollector(this, null).invoke(it, null) }
        // mapNotNull drops states with no server and distinctUntilChanged drops repeats, so the
        // function reference runs only when the server changes.
        observe(vm.viewState.mapNotNull { it.server }.distinctUntilChanged()) { VpnFragmentFunctionRef(this, 1).invoke(it) }
        // Every view state is applied, with no deduplication.
        observe(vm.viewState) { state -> updateVpnState(state) }
        // Only changes of button state reach the rating check; for example Connected, Connected,
        // Disabled arrives as Connected, Disabled.
        observe(vm.viewState.map { it.viewState.buttonState }.distinctUntilChanged()) { showRatingAfterDisconnect(it) }
        // The button's label reads the trial's state, which the trial controller changes after the connection's.
        observe(vm.trialSessionStateFlow.map { it.isActive() }.distinctUntilChanged()) { vb.btnVpnAction.prepareText() }
    }

    /**
     * Null until the first button state arrives, so the very first emission can never show the
     * rating.
     */
    private var lastButtonState: ButtonState? = null

    /** A connection the user ends (Connected, then Disabled) is followed by the rating of its server. */
    private fun showRatingAfterDisconnect(state: ButtonState) {
        val server = vm.viewState.value.server
        // Example: Connecting then Disabled shows nothing; Connected then Disabled with a server
        // in the view state shows the dialog; with no server the pair is still recorded but no
        // dialog opens.
        if (lastButtonState == ButtonState.Connected && state == ButtonState.Disabled && server != null) {
            // The server's domain is passed under "server_ip"; the dialog's tag is "RatingDialog".
            RatingDialog().apply { arguments = bundleOf("server_ip" to server.domain) }.show(parentFragmentManager, "RatingDialog")
        }
        // Updated on every call, whether or not the dialog was shown.
        lastButtonState = state
    }

    /** Applies the screen's state to the connect button and the state view. */
    fun onVpnStateChanged(state: BoostViewState) {
        vb.btnVpnAction.state = state.buttonState
        stateView.viewState = state
    }

    fun onServerUpdated(server: Server) {
        vb.countryName.text = server.countryName
        // The crown is shown only for VIP servers.
        vb.crownIcon.isVisible = server.vip
    }

    fun showButtonTutorialStep(step: TutorialStep) {
        // The server row is the accent for the country step, the connect button for the others.
        val target = if (step == TutorialStep.SelectCountry) vb.serverContainer else vb.btnVpnAction
        // The target's view info is wrapped in an AccentInfoAction and pushed to the
        // activity-scoped MainVM.
        mainVm.pushAction(AccentInfoAction(target.toViewInfo()))
    }

    fun showNotificationPermissionDialog() {
        VpnFragmentAction(this, VpnFragmentAction.ACTION_REQUEST_PERMISSION).invoke()
    }

    fun showTrialEndedDialogType1() {
        // The first callback opens subscriptions through ACTION_OPEN_SUBSCRIPTIONS_ALT and the
        // second is empty; type 2 below differs only in dialog class and tag.
        TrialDailyExpiredDialogType1(
            { VpnFragmentAction(this, VpnFragmentAction.ACTION_OPEN_SUBSCRIPTIONS_ALT).invoke() },
            {}
        ).show(parentFragmentManager, "TrialDailyExpiredDialogType1")
    }

    fun showTrialEndedDialogType2() {
        TrialDailyExpiredDialogType2(
            { VpnFragmentAction(this, VpnFragmentAction.ACTION_OPEN_SUBSCRIPTIONS_ALT).invoke() },
            {}
        ).show(parentFragmentManager, "TrialDailyExpiredDialogType2")
    }

    fun showTrialConnectingHint() {
        stateView.showHint(getString(R.string.op_connecting), false, false)
    }

    fun handleVpnConnectionError(errorType: VpnErrorType) {
        VpnErrorDialog(errorType).show(parentFragmentManager, "VpnErrorDialog")
    }

    fun showUpdateInfoBadge(updateType: Any?) {
        // Any non-null updateType shows the badge, whatever its value; null hides it.
        vb.updateVipText.isVisible = updateType != null
    }

    fun showConnectedPopUp() {
        stateView.showHint(getString(R.string.op_connected), false, true)
    }

    /** MainVM decides (logged in, paid or trial, not lifetime, wheel enabled, not shown yet); shown once. */
    fun showTrySpinDialogIfNeeded() {
        // The tag lookup stops a second dialog from opening while one is still held by the
        // fragment manager.
        if (!mainVm.showSpinTryDialog || parentFragmentManager.findFragmentByTag(TRY_SPIN_TAG) != null) return
        // Stored in settingsStore before the dialog is shown, so the flag is set however the
        // dialog is then closed.
        settingsStore.spinTryNowDialogShowed = true
        // Accepting navigates to the spin screen with an action-only direction; declining does
        // nothing.
        TrySpinWheelDialog(
            { navigateTo(androidx.navigation.ActionOnlyNavDirections(R.id.action_to_spin_fragment), null) },
            {}
        ).show(parentFragmentManager, TRY_SPIN_TAG)
    }

    fun showDiscountPromoIfNeeded() {
        // Unlike the spin dialog, there is no MainVM check and no stored flag: only an
        // already-open discount dialog stops a new one.
        if (parentFragmentManager.findFragmentByTag(DISCOUNT_TAG) != null) return
        GrabDiscountDialog(
            { VpnFragmentAction(this, VpnFragmentAction.ACTION_OPEN_SUBSCRIPTIONS_ALT).invoke() },
            {}
        ).show(parentFragmentManager, DISCOUNT_TAG)
    }

    companion object {
        private const val TRY_SPIN_TAG = "TrySpinWheelDialog"
        private const val DISCOUNT_TAG = "GrabDiscountDialog"

        /** ClickRouter 20: a promo link row on this screen runs its promo action. */
        @JvmStatic
        fun onPromoLinkClick(action: PromoAction?, v: View?) {
            // A null view ends the call before anything is read from the action.
            val context = v?.context ?: return
            // A null action or value gives an empty string; a null action also has a null type and
            // falls into the else branch.
            val value = action?.value.orEmpty()
            when (action?.actionType) {
                PromoActionType.Web -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                // For example, a value of "x" becomes the URI "mailto:x".
                PromoActionType.Email -> context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value")))
                // Shares the value as plain text through the system chooser, with no chooser
                // title.
                PromoActionType.Share -> context.startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value), null)
                )
                // Only a MainActivity context opens support, through its supportProvider; any
                // other context does nothing.
                PromoActionType.Support -> (context as? MainActivity)?.let { it.supportProvider.openSupport(it) }
                else -> {}
            }
        }
    }
}
