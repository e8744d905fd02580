/*
 * Fragment that shows the signed-in user's profile (contact, stored password, subscription state,
 * ids) and the buttons that change, log out of or delete the account. setUpViews wires listeners
 * and static labels from the view model and settings. observeState calls showAccountData whenever
 * the view state's account changes and shows a message when it carries an error. observeEvents
 * turns logout and error events into a host-activity logout or a message. Subscription and
 * password data are read from the injected AppSettings, while the email/phone mode, spin count and
 * account actions go through the view model.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.AppLanguage
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ProfileErrorEvent
import com.free.vpn.proxy.hotspot.ProfileLogoutEvent
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.castOrNull
import com.free.vpn.proxy.hotspot.getIsCnProductSuit
import com.free.vpn.proxy.hotspot.getIsMarketBuild
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.getUserId
import com.free.vpn.proxy.hotspot.isTrialBuild
import com.free.vpn.proxy.hotspot.navigateTo
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.orElse
import com.free.vpn.proxy.hotspot.setupFocus
import com.free.vpn.proxy.hotspot.showMsgLong
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.AccountScreenAction
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.databinding.FragmentProfileBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import io.sentry.hints.i
import javax.inject.Inject

class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    private val vb: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)
    val vm: ProfileVM by viewModels()

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var clipboardManager: ClipboardManager
    /**
     * Also read as AccountRepository2 in showAccountData to get the VIP subscription.
     */
    @Inject
    lateinit var settings: AppSettings

    override val titleResId: Int = R.string.upgrade_title
    override val showBottomSupportSheet: Boolean = false
    override val showAccountButton: Boolean = false
    override val showSupportIcon: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on each view creation, so returning to this screen logs the launch again.
        MetricManager.userActionEvent(AccountScreenAction.ScreenLaunch)
    }

    override fun setUpViews() {
        vb.run {
            // The message card only becomes visible in showAccountData, for emails containing
            // "samplemail", and opens the account-data change flow.
            messageCard.setOnClickListener { openSignUp(LaunchMode.CHANGE_ACCOUNT_DATA) }

            userInfoBlock.run {
                btnSelectLanguage.setOnClickListener { showLanguageChangeDialog() }

                when {
                    // The shown language is decided once at setup from ConfigStore; Chinese locale
                    // gets the CN label and icon, any other locale the English ones.
                    ConfigStore.isChineseLocale() -> {
                        countryTitle.setText(R.string.language_cn)
                        countryIcon.setImageResource(R.drawable.ic_lng_cn_default)
                    }

                    else -> {
                        countryTitle.setText(R.string.language_en)
                        countryIcon.setImageResource(R.drawable.ic_lng_en_default)
                    }
                }
            }

            accountSettings.run {
                btnChangePassword.setOnClickListener {
                    MetricManager.userActionEvent(AccountScreenAction.ChangePass)
                    openSignUp(LaunchMode.CHANGE_PASSWORD)
                }
                btnDevices.setOnClickListener {
                    MetricManager.userActionEvent(AccountScreenAction.DevicesClicked)
                    navigateTo(ActionOnlyNavDirections(R.id.action_to_user_devices_fragment), null)
                }
                // The same button serves both account kinds; its label and the flow opened by
                // openChangeSettings both follow vm.isEmail().
                btnChangeEmail.setText(if (vm.isEmail()) R.string.change_email else R.string.change_phone)

                btnChangeEmail.setOnClickListener { openChangeSettings() }
                btnLogout.setOnClickListener {
                    MetricManager.userActionEvent(AccountScreenAction.LogoutClicked)
                    // vm.logout runs only when the user confirms in the dialog; dismissing it
                    // leaves the session as it is.
                    LogoutConfirmationDialog(
                        confirmCallback = {
                            vm.logout()
                        },
                    ).show(childFragmentManager, "LogoutConfirmationDialog")
                }

                // Account deletion is offered in market builds or with the sandbox flag
                btnDeleteAccount.isVisible = getIsMarketBuild() || settings.getBoolean("sandbox_enabled")
                btnDeleteAccount.setOnClickListener {
                    DeleteAccountConfirmationDialog(
                        confirmCallback = {
                            vm.deleteUser()
                        },
                    ).show(childFragmentManager, "DeleteAccountConfirmationDialog")
                }

                // Visibility and the coin count are read once here, so the label is not refreshed
                // by later state updates.
                btnSpinsLeft.isVisible = vm.getShowSpinWheel()
                btnSpinsLeft.setText(getString(R.string.spins_left, vm.getCoinsCount()))
                btnSpinsLeft.setOnClickListener {
                    MetricManager.userActionEvent(AccountScreenAction.SpinClick)
                    navigateTo(ActionOnlyNavDirections(R.id.action_to_spin_fragment), null)
                }
            }

            // Drawer and toolbar both hand focus to the change-password button, and moving up from
            // the language button goes to the close button.
            setDrawerRightFocusId(R.id.btn_change_password)
            setToolbarDownFocusId(R.id.btn_change_password)
            userInfoBlock.btnSelectLanguage.setNextFocusUpId(R.id.btn_close)
        }
    }

    override fun observeState() {
        // A null account is ignored, so the fields keep whatever was last shown.
        observeWithFocus(vm.viewState, { it.account }) { account ->
            account?.let { showAccountData(it) }
        }

        observeWithFocus(vm.viewState, { it.error }) { error ->
            if (error != null) {
                showError()
            }
        }
    }

    override fun observeEvents() {
        observeEvents(vm.event) { event ->
            when (event) {
                ProfileLogoutEvent -> {
                    onLogout()
                }

                is ProfileErrorEvent -> {
                    // Logout failures get their own message; any other ProfileErrorEvent shows the
                    // common error.
                    if (event.isLogoutError) showLogoutError() else showError()
                }
            }
        }
    }

    /**
     * Fills the user block from the account and the subscriptions stored in settings; called for
     * each new account value from observeState, so listeners are set again on each call.
     */
    fun showAccountData(account: Account) {
        vb.run {
            userInfoBlock.run {
                account.user?.let { user ->
                    messageCard.isVisible = user.email.contains("samplemail")
                    // Phone-based users see their phone number and the phone title instead of the
                    // email.
                    email.text = if (user.isEmail) user.email else user.phone
                    emailTitle.setText(if (user.isEmail) R.string.email else R.string.phone)
                    email.setOnLongClickListener {
                        copyEmailToClipboard()
                        true
                    }
                    // A blank stored password hides the whole password group; otherwise the field
                    // is filled masked, with copy and show/hide controls.
                    val pass = settings.getPassword().takeIf { it.isNotBlank() }
                    pass?.let {
                        passwordField.text = settings.getPassword()
                        passwordField.transformationMethod = PasswordTransformationMethod()
                        passCopy.setOnClickListener { passToClipboard() }
                        passToggle.setOnCheckedChangeListener { _, isChecked ->
                            onPasswordToggleChecked(isChecked)
                        }
                    } ?: run { passGroup.isVisible = false }
                }
            }
        }
        val subscriptionGeneral = settings.getGeneralSubscription()
        // The VIP subscription takes priority over the general one for name, lifetime label and
        // payment id below.
        val subscriptionVip = (settings as AccountRepository2).getEffectiveVipSubscription()

        // Any status other than active, expired or trial shows the none label.
        vb.userInfoBlock.statusValue.text = when (settings.getSubscriptionStatus()) {
            SubscriptionStatus.ACTIVE -> getString(R.string.subscription_active)
            SubscriptionStatus.EXPIRED -> getString(R.string.subscription_expired)
            SubscriptionStatus.TRIAL -> getString(R.string.subscription_trial)
            else -> {
                getString(R.string.status_none)
            }
        }
        // Elvis binds looser than the call, so orDefault applies only to the general name; with no
        // VIP name and a null general name the none-status string is shown.
        vb.userInfoBlock.subName.text = when {
            (isTrialBuild && settings.getSubscriptionStatus().isTrial) -> {
                getString(R.string.subscription_trial)
            }

            getIsCnProductSuit() -> {
                subscriptionVip?.nameCn
                    ?: subscriptionGeneral?.nameCn.orDefault(getString(R.string.status_none))
            }

            else -> {
                subscriptionVip?.name
                    ?: subscriptionGeneral?.name.orDefault(getString(R.string.status_none))
            }
        }

        // Non-short-circuit or: the expiry row is hidden only when both isTrialBuild and the trial
        // status are true, e.g. true and true gives false or false, hidden.
        vb.userInfoBlock.expireDateTitle.isVisible = !isTrialBuild or !settings.getSubscriptionStatus().isTrial
        vb.userInfoBlock.expireDateValue.isVisible = !isTrialBuild or !settings.getSubscriptionStatus().isTrial
        // A lifetime VIP overrides the general end date; otherwise each hyphen in the general
        // endAtUtc becomes a dot, and a null general subscription leaves the text null.
        vb.userInfoBlock.expireDateValue.text = if (subscriptionVip?.isLifetime() == true) {
            getString(R.string.subscription_lifetime)
        } else {
            subscriptionGeneral?.endAtUtc?.replace('-', '.')
        }

        vb.userInfoBlock.expireDateVipTitle.isVisible = subscriptionVip != null
        vb.userInfoBlock.expireDateVipValue.isVisible = subscriptionVip != null
        // Unlike the general row, a missing VIP end date falls back to a dash.
        vb.userInfoBlock.expireDateVipValue.text = if (subscriptionVip?.isLifetime() == true) {
            getString(R.string.subscription_lifetime)
        } else {
            subscriptionVip?.endAtUtc?.replace('-', '.')
        } ?: "-"

        vb.userInfoBlock.userIdValue.text = getUserId(requireContext())
        // Payment id prefers the VIP order ref, then the general one, then a dash.
        vb.userInfoBlock.paymentIdValue.text = subscriptionVip?.orderRef ?: subscriptionGeneral?.orderRef ?: "-"

        // Shown only when there is no active VIP and the general subscription is active; a null
        // general subscription counts as inactive through orElse(false).
        vb.userInfoBlock.btnUpgradeVip.isVisible =
            (subscriptionVip == null || !subscriptionVip.subscriptionStatus.isActive) and
                subscriptionGeneral?.subscriptionStatus?.isActive.orElse(false)
        vb.userInfoBlock.btnUpgradeVip.setupFocus(130)
        vb.userInfoBlock.btnUpgradeVip.setOnClickListener {
            navigateTo(ActionOnlyNavDirections(R.id.action_to_plans_fragment), null)
        }
    }

    /**
     * Copies whatever the email field shows, which is the phone number for phone users, and
     * confirms with a message.
     */
    private fun copyEmailToClipboard() {
        vb.userInfoBlock.run {
            val address = email.text
            address?.let { email ->
                val clip = ClipData.newPlainText(null, email)
                clipboardManager.setPrimaryClip(clip)
                showMsgLong(R.string.copied)
            }
        }
    }

    /**
     * Copies the field text, which holds the real password even while masked, since masking only
     * changes how it is drawn.
     */
    private fun passToClipboard() {
        vb.userInfoBlock.run {
            val password = passwordField.text
            password?.let { passw ->
                val clip = ClipData.newPlainText(null, passw)
                clipboardManager.setPrimaryClip(clip)
                showMsgLong(R.string.password_copied)
            }
        }
    }

    private fun onPasswordToggleChecked(checked: Boolean) {
        // Checked removes the transformation so the password shows in plain text; unchecked masks
        // it again.
        val method = if (checked) null else PasswordTransformationMethod()
        vb.userInfoBlock.passwordField.transformationMethod = method
    }

    /**
     * Email users go to the email change flow, others to the phone change flow, each logged with
     * its own action.
     */
    private fun openChangeSettings() {
        if (vm.isEmail()) {
            MetricManager.userActionEvent(AccountScreenAction.ChangeEmail)
            openSignUp(LaunchMode.CHANGE_EMAIL)
        } else {
            MetricManager.userActionEvent(AccountScreenAction.ChangePhone)
            openSignUp(LaunchMode.CHANGE_PHONE)
        }
    }

    /**
     * Maps each launch mode to its navigation action; the four change modes each have a fixed
     * destination.
     */
    private fun openSignUp(mode: LaunchMode) {
        val action: NavDirections = when (mode) {
            LaunchMode.CHANGE_PASSWORD -> ActionOnlyNavDirections(R.id.action_to_change_password_fragment)
            LaunchMode.CHANGE_EMAIL -> ActionOnlyNavDirections(R.id.action_to_change_email_fragment)
            LaunchMode.CHANGE_PHONE -> ActionOnlyNavDirections(R.id.action_to_change_phone_fragment)
            LaunchMode.CHANGE_ACCOUNT_DATA -> ActionOnlyNavDirections(R.id.changeAccountDataFragment)
            else -> i.B()
        }

        navigateTo(action, null)
    }

    /**
     * Lets the host activity handle logout when castOrNull gives a MainActivity, then navigates in
     * LOGIN mode.
     */
    fun onLogout() {
        val activity = activity?.let { castOrNull(MainActivity::class.java, it) }
        activity?.onLogout()
        openSignUp(LaunchMode.LOGIN)
    }

    /**
     * Shown both for a view state carrying an error and for non-logout ProfileErrorEvents.
     */
    fun showError() {
        showMsgLong(R.string.common_error_title)
    }

    fun showLogoutError() {
        showMsgLong(R.string.common_error_logout)
    }
}
