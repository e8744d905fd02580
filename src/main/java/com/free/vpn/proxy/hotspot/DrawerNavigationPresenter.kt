/*
 * Wires MainActivity's side drawer: every button goes through onClick, which closes the drawer
 * before it runs the button's action, and most actions navigate by a graph action id. Construction
 * also starts three collections on the activity's lifecycle scope, for update offers, the account
 * and the discount state, so entries show or hide as those change. The update manager and discount
 * controller passed in must be an UpdateManagerImpl and a DiscountTimerManager, because both are
 * cast at construction and any other type throws there.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.databinding.LayoutDrawerBinding
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.drawer.DrawerBackCallbackListener
import com.free.vpn.proxy.hotspot.ui.main.drawer.DrawerBackPressedCallback
import com.free.vpn.proxy.hotspot.ui.main.drawer.DrawerStateListener
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * MainActivity's side menu: each drawer button closes the drawer and opens its screen.
 */
class DrawerNavigationPresenter(
    val drawerBinding: LayoutDrawerBinding,
    override val drawerLayout: DrawerLayout?,
    private val activity: MainActivity,
    val settings: AppSettings,
    private val settingsStore: AppConfigStore,
    supportProvider: SupportProvider,
    updateManager: EventMarker2,
    showSubscriptionCheckDialog: () -> Any?,
    discountController: DiscountController,
    trialController: TrialStateManager,
    openSubscriptionScreen: (SbsScreenLaunchOrigin, Boolean) -> Unit,
    showTrialCompletedDialog: () -> Unit,
) : DrawerHost {
    val context: Context
        get() = drawerBinding.root.context
    /**
     * Collections launched in this scope stop when the activity is destroyed, so the drawer does
     * not outlive its screen.
     */
    val scope: CoroutineScope
        get() = activity.lifecycleScope
    /**
     * isProProvider asks settings afresh on each call; isPro starts false and nothing in this
     * class changes it.
     */
    val isProProvider: suspend () -> Boolean = { settings.getSubscriptionStatus().isActive }
    val isPro = MutableStateFlow(false)

    init {
        with(drawerBinding) {
            onClick(btnMain) { activity.navigate(ActionOnlyNavDirections(R.id.goToMain)) }
            // Signed-in users reach the account screen; others get the directions that i.B()
            // builds.
            onClick(btnAccount) { activity.navigate(if (settings.isLoggedIn()) ActionOnlyNavDirections(R.id.action_global_account_fragment) else io.sentry.hints.i.B()) }
            onClick(btnShare) { activity.navigate(ActionOnlyNavDirections(R.id.toShare)) }
            onClick(btnBuySubscription) { openSubscriptionScreen(SbsScreenLaunchOrigin.Default, false) }
            // Unlike its neighbours, this entry hands action i.u to the activity's view model
            // rather than navigating itself.
            onClick(btnChatGpt) { activity.vm.pushAction(io.sentry.hints.i.u) }
            onClick(btnSupport) { supportProvider.openSupport(activity) }
            onClick(btnClaimGift) {
                QuizViewModel.trackQuizAction(QuizAction.GiftMenuClick)
                GiftQuizDialog().show(activity.supportFragmentManager)
            }
            onClick(btnUpdate) { activity.showUpdateDialog() }
            onClick(btnFaq) { activity.navigate(ActionOnlyNavDirections(R.id.faqFragment)) }
            onClick(btnOtherInstall) { activity.navigate(ActionOnlyNavDirections(R.id.otherPlatformsFragment)) }
            onClick(btnWheelOfFortune) { activity.navigate(ActionOnlyNavDirections(R.id.action_to_spin_fragment)) }
            onClick(btnTutorial) { activity.navigate(ActionOnlyNavDirections(R.id.startTutorialFragment)) }
            onClick(icSettings) { activity.navigate(ActionOnlyNavDirections(R.id.settingsFragment)) }
            onClick(supportLinks.icEmail) { activity.showEmailDialog() }
            onClick(supportLinks.icTelegram) { activity.showSupportQrInfoDialog(QrType.TELEGRAM) }
            onClick(supportLinks.icTwitter) { activity.showSupportQrInfoDialog(QrType.TWITTER) }
            // The update entry shows while an update is on offer.
            (updateManager as UpdateManagerImpl).updateEvents
                .onEach { update -> btnUpdate.isVisible = update != null }
                .launchIn(activity.lifecycleScope)
            // Read once when the presenter is built; the click below can only fire while the entry
            // is visible.
            btnSandbox.isVisible = settings.getBoolean("sandbox_enabled")
            onClick(btnSandbox) { activity.openSandBox() }
        }
        // The buttons follow the account: each change (and a log-out) refreshes them.
        val onAccount = AccountChangeHandler(this)
        // A null account (log-out) goes to refreshState, which then finds no user and reports the
        // guest flag as false.
        settings.getAccountFlow()
            .onEach { account -> if (account != null) onAccount(account) else refreshState() }
            .launchIn(scope)
        // The offer badge shows while the discount (pre-offer) runs.
        (discountController as DiscountTimerManager).getActiveState()
            .onEach { active -> OfferBadgeVisibilityUpdater(this, active).update() }
            .launchIn(scope)
        // Back closes the open drawer (the callback is on only while it is open); the sandbox entry follows its setting.
        val backCallback = DrawerBackPressedCallback(this, false)
        // Registered with the activity as its lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed; it starts disabled.
        activity.onBackPressedDispatcher.addCallback(activity, backCallback)
        drawerLayout?.addDrawerListener(DrawerBackCallbackListener(backCallback))
        drawerLayout?.addDrawerListener(DrawerStateListener(this))
    }

    /** A guest is signed in with an account that has neither e-mail nor phone ("Log in as guest"). */
    suspend fun refreshState() {
        val user = settings.getAccountFlow().value?.user
        // For example, a user whose contact data is blank counts as a guest, while one with an
        // e-mail does not; with no account the flag is false.
        DrawerButtonsUpdate(this, user != null && user.contactData.isBlank()).update()
    }

    /** The wheel's rule as the profile screen has it (ProfileVM.getShowSpinWheel): logged in, paid or trial, not lifetime, wheel enabled. */
    fun isWheelOfFortuneAvailable(): Boolean {
        // A missing general subscription or spin-wheel variant makes its comparison false, so
        // either one hides the wheel; lifetime subscribers never see it.
        val status = settings.getSubscriptionStatus()
        return settings.isLoggedIn() && (status.isActive || status.isTrial) &&
            settings.getGeneralSubscription()?.isLifetime() == false && settingsStore.spinWheelConfigVariant?.enabled == true
    }

    /**
     * Every drawer button uses this, so the drawer always starts closing before the action runs,
     * even when the action opens a dialog or throws.
     */
    private fun onClick(button: View, action: () -> Unit) {
        button.setOnClickListener {
            drawerLayout?.closeDrawer(GravityCompat.START)
            action()
        }
    }
}
