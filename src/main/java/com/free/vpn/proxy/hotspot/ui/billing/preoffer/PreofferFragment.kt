/*
 * Runs a pre-offer screen that reports each user step to MetricManager, shows a countdown from the
 * view model's discount timer flow, and sends the user on to subscriptions or closes the screen.
 * Both continue buttons take one path: log ContinueClicked, then launchSubscriptions. The close
 * button logs ExitClicked, then reads and writes a flag persisted in AppConfigStore to choose
 * between a one-time GrabDiscountDialog and closing the screen. showMaxDiscountDialog is a
 * separate public entry that builds an AlertDialog with its own analytics screen type and
 * navigation arguments.
 */
package com.free.vpn.proxy.hotspot.ui.billing.preoffer

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.applyTimerStyle
import com.free.vpn.proxy.hotspot.applyTitleStyle
import com.free.vpn.proxy.hotspot.dismissScreen
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.UserAction
import com.free.vpn.proxy.hotspot.databinding.FragmentPreofferBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.components.dialog.GrabDiscountDialog
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.hints.i
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class PreofferFragment : Hilt_PreofferFragment(R.layout.fragment_preoffer) {

    private val vb: FragmentPreofferBinding by viewBinding(FragmentPreofferBinding::bind)
    private val vm: PreofferFragmentVM by viewModels()

    /**
     * Injected; lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settingsStore: AppConfigStore

    override val statusBarColorId: Int = R.color.color_bg_default
    override val showToolbar: Boolean = false
    override val showBottomSupportSheet: Boolean = false

    override fun setUpViews() {
        super.setUpViews()

        // The launch event is logged before any view is wired, so it is recorded even if later
        // setup fails.
        userAction(
            PremiumScreenAction.ScreenLaunch(
                true,
                PremiumScreenAction.PremiumScreenType.Preoffer,
                PremiumScreenAction.SpecialOfferType.None,
                true
            )
        )

        vb.discountTimer.applyTimerStyle(150)
        // filterNotNull skips values until the timer first emits text. flowWithLifecycle collects
        // only while the lifecycle is at least STARTED, so the label is written only while the
        // screen is visible.
        vm.discountTimer.filterNotNull().flowWithLifecycle(lifecycle).onEach { timerText ->
            vb.discountTimer.text = timerText
        }.launchIn(viewLifecycleScope)
        vb.headerSection.preofferTitle.applyTitleStyle(
            R.color.preoffer_title_highlight,
            mainTextResId = R.string.preoffer_screen_main_string,
            highlightedTextResId = R.string.preoffer_screen_highlighted_string
        )

        // ExitClicked is logged on every close tap, whether the discount dialog follows or the
        // screen closes at once.
        vb.headerSection.btnClose.setOnClickListener {
            userAction(
                PremiumScreenAction.ExitClicked(
                    true,
                    PremiumScreenAction.PremiumScreenType.Preoffer,
                    PremiumScreenAction.SpecialOfferType.None,
                    true
                )
            )
            showMaxDiscountDialogIfNeeded()
        }

        // Both buttons call continueClicked, so either one logs the same ContinueClicked event
        // before navigating.
        vb.headerSection.btnContinue.setOnClickListener {
            continueClicked()
        }

        vb.btnGrabOffer.setOnClickListener {
            continueClicked()
        }
    }

    private fun continueClicked() {
        userAction(
            PremiumScreenAction.ContinueClicked(
                true,
                PremiumScreenAction.PremiumScreenType.Preoffer,
                PremiumScreenAction.SpecialOfferType.None,
                true
            )
        )
        launchSubscriptions()
    }

    private fun launchSubscriptions() {
        navigate(i.F(SbsScreenLaunchOrigin.Preoffer, false, 46), null)
    }

    private fun showMaxDiscountDialogIfNeeded() {
        // Both lambdas are defined once so the direct-close branch and the dialog callbacks run
        // the same actions.
        val takeDiscount = {
            launchSubscriptions()
        }
        val declineDiscount = {
            dismissScreen()
        }

        // The discount dialog is offered only once; afterwards the screen just closes
        if (settingsStore.maxDiscountOfferDeclined) {
            declineDiscount()
        } else {
            // The flag is set before the dialog is shown, so a later tap skips the dialog however
            // this one ends. For example, on the first close the flag is false, it becomes true
            // and the dialog appears; on the second close the flag is true and declineDiscount
            // runs.
            settingsStore.maxDiscountOfferDeclined = true
            GrabDiscountDialog(
                onConfirmButtonClicked = takeDiscount,
                onCloseButtonClicked = declineDiscount
            ).show(childFragmentManager)
        }
    }

    /**
     * Logs its own ScreenLaunch before the dialog appears, so the popup is counted apart from the
     * pre-offer screen.
     */
    fun showMaxDiscountDialog() {
        userAction(
            PremiumScreenAction.ScreenLaunch(
                true,
                PremiumScreenAction.PremiumScreenType.popup_system75,
                PremiumScreenAction.SpecialOfferType.None,
                true
            )
        )

        AlertDialog.Builder(requireContext(), R.style.AppAlertDialogTheme)
            .setMessage(R.string.free_session_end_message_00)
            .setNegativeButton(R.string.free_session_end_reject) { dialog, _ ->
                userAction(PremiumScreenAction.BackClicked(
                    true,
                    PremiumScreenAction.PremiumScreenType.popup_system75,
                    PremiumScreenAction.SpecialOfferType.None,
                    true
                ))
                dismissScreen()
                dialog.dismiss()
            }
            .setPositiveButton(R.string.all_approve) { dialog, _ ->
                userAction(PremiumScreenAction.ContinueClicked(
                    true,
                    PremiumScreenAction.PremiumScreenType.popup_system75,
                    PremiumScreenAction.SpecialOfferType.None,
                    true
                ))
                // Uses arguments (true, 14) that differ from the (false, 46) passed by
                // launchSubscriptions.
                navigate(i.F(SbsScreenLaunchOrigin.Preoffer, true, 14), null)
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * All analytics in this screen go through this one method to MetricManager.
     */
    fun userAction(action: UserAction) {
        MetricManager.userActionEvent(action)
    }

}
