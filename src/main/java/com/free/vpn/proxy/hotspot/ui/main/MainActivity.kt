/*
 * Hosts the main screen: a navigation host inside an optional drawer, a toolbar, a support bottom
 * sheet, a loading overlay and a tutorial overlay, all built during onCreate. MainVM is the hub.
 * Its event flow delivers direction objects that handleNewDirection turns into navigation or
 * dialogs, and its state and tutorial flows drive the progress group, the overlay and the drawer.
 * Each time a toolbar fragment attaches, the drawer lock, the highlighted drawer entry, the
 * support sheet peek height and the TV content width are synced to that screen. The launch intent
 * and every new intent go through the intent handler, and onStart and onNewIntent start a referral
 * session whose callback copies attribution values into settings. The injected fields are usable
 * only after super.onCreate, and navController only after the container fragment exists.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.GravityCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.free.vpn.proxy.hotspot.AccentInfoAction
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.addNavListenerOnStarted
import com.free.vpn.proxy.hotspot.BackgroundDelegate
import com.free.vpn.proxy.hotspot.BranchLinkData
import com.free.vpn.proxy.hotspot.BranchReferralInitListener
import com.free.vpn.proxy.hotspot.BranchReferralParams
import com.free.vpn.proxy.hotspot.BuildConfig
import com.free.vpn.proxy.hotspot.ButtonsFocusSetter
import com.free.vpn.proxy.hotspot.CloseDrawerDirection
import com.free.vpn.proxy.hotspot.CloseSubscriptionDirection
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.DailyTrialWelcomePushDirection
import com.free.vpn.proxy.hotspot.DefaultFactory
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.DrawerNavigationPresenter
import com.free.vpn.proxy.hotspot.EventMarker2
import com.free.vpn.proxy.hotspot.GptState
import com.free.vpn.proxy.hotspot.InitSessionBuilder
import com.free.vpn.proxy.hotspot.MainIntentHandler
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.NoInternetDirection
import com.free.vpn.proxy.hotspot.MainNavigationLambda
import com.free.vpn.proxy.hotspot.MainTutorialDrawerCoroutine
import com.free.vpn.proxy.hotspot.NoInternetDirectionHandler
import com.free.vpn.proxy.hotspot.OpenSubscriptionsDirections
import com.free.vpn.proxy.hotspot.PermissionDelegate
import com.free.vpn.proxy.hotspot.PermissionResultCallback
import com.free.vpn.proxy.hotspot.PushConfigRepository
import com.free.vpn.proxy.hotspot.QrType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.ServiceStopper
import com.free.vpn.proxy.hotspot.SharedInstance
import com.free.vpn.proxy.hotspot.SphincsKeyMarker
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.SubscriptionCheckScheduler
import com.free.vpn.proxy.hotspot.SubscriptionManager
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.SupportSheetCallback
import com.free.vpn.proxy.hotspot.ToolbarController
import com.free.vpn.proxy.hotspot.TouchBlockingLayout
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.TutorialOverlayPresenter
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.UiScopeHolder
import com.free.vpn.proxy.hotspot.ZendeskSupportManager
import com.free.vpn.proxy.hotspot.configPollingCoroutine
import com.free.vpn.proxy.hotspot.data.model.analytics.AppLaunchEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.AttributionReceivedEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.LoginStatusEvent
import com.free.vpn.proxy.hotspot.data.model.config.Action
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariantType
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import com.free.vpn.proxy.hotspot.databinding.ActivityMainBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.BinomInstallPostbackWorker
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.enableTvFocus
import com.free.vpn.proxy.hotspot.isTvDevice
import com.free.vpn.proxy.hotspot.launchSafely
import com.free.vpn.proxy.hotspot.observe
import com.free.vpn.proxy.hotspot.toNonNullString
import com.free.vpn.proxy.hotspot.toViewInfo
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.dialog.NewSupportMessageDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import com.free.vpn.proxy.hotspot.ui.chat.error.GptErrorFragment
import com.free.vpn.proxy.hotspot.ui.chat.gpt_subscribe.GptSubscribeNowFragment
import com.free.vpn.proxy.hotspot.ui.chat.tutorial.GptTutorialDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.EmailInfoDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.GptTrialEndedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.SubscriptionCheckDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.SupportQrInfoDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialCompletedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialDailyWelcomeType1
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialDailyWelcomeType2
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.ShareDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment
import com.free.vpn.proxy.hotspot.ui.main.share.OtherPlatformsFragment
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.QrTutorialFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.RcPayWaitFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.shortcut.ShortcutToggleActivity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.TrialActivatedFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.ig.analytics.sdk.Tracker
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.hints.i
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Serves as the Router for its fragments through navigate, isSigned and loading, and receives
 * toolbar-fragment attachment through onToolbarFragmentAttached.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), Router {

    /**
     * Cast to ZendeskSupportManager when polling starts, so the bound implementation must be that
     * class or onCreate throws ClassCastException; it also supplies the unread count and opens
     * support.
     */
    @Inject
    lateinit var supportProvider: SupportProvider

    /**
     * Several calls cast this to AppSettingsImpl (launch counter, source, context, traffic
     * source), so another binding would throw at those points.
     */
    @Inject
    lateinit var settings: AppSettings

    /**
     * Holds the daily-welcome flag, the discount promo variant that picks the subscription route,
     * and the GPT tutorial flag.
     */
    @Inject
    lateinit var settingsStore: AppConfigStore

    /**
     * Receives the wall-clock time of every onStart.
     */
    @Inject
    lateinit var pushNotificationSettingsStore: PushConfigRepository

    /**
     * Read once in onCreate to decide whether to check the trial subscription, then handed to the
     * drawer presenter.
     */
    @Inject
    lateinit var trialController: TrialStateManager

    /**
     * Started from notification extras that carry a discount flag, and passed to the drawer
     * presenter.
     */
    @Inject
    lateinit var discountController: DiscountController

    /**
     * Its collection is restarted, if needed, once per onCreate.
     */
    @Inject
    lateinit var lifetimeSubscriptionPromoController: SubscriptionManager

    /**
     * Cast to UiScopeHolder in onCreate so the result launcher can be stored on it, which requires
     * the binding to implement both types.
     */
    @Inject
    lateinit var vpnPermissionDelegate: PermissionDelegate

    /**
     * Only handed to the drawer presenter.
     */
    @Inject
    lateinit var updateManager: EventMarker2

    /**
     * Scoped to this activity through viewModels, so it survives configuration changes while the
     * activity's views are rebuilt.
     */
    val vm: MainVM by viewModels()
    /**
     * Lazy, so the first access in setContentView inflates the layout once and every later view
     * lookup reads that same binding.
     */
    val vb: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Null until prepareDrawer runs, so the menu handler and the toolbar-attach sync skip their
     * drawer work before then.
     */
    var drawerWrapper: DrawerNavigationPresenter? = null

    /**
     * Assigned in prepareTutorial; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tutorialDelegate: TutorialOverlayPresenter

    /**
     * Set only when the layout contains the support panel fragment; tutorial step 3 skips itself
     * when this is null.
     */
    var supportPanelFragment: SupportBottomSheetFragment? = null

    /**
     * Saved under "restore"; when the recreated activity reads true, its opening transition is
     * suppressed.
     */
    var shouldRestore = false

    /**
     * Non-null only when the bottom-sheet build flag is on and the panel exists, so toggling or
     * collapsing does nothing otherwise.
     */
    private var supportPanelBehavior: BottomSheetBehavior<View>? = null

    /**
     * A single instance reused for every show and dismiss, so the isAdded checks always look at
     * the same fragment.
     */
    var subscriptionDialog = SubscriptionCheckDialog()

    // The NavHostFragment's controller exists once setContentView has created the fragment; its view (where
    // findNavController looks) only once the activity starts, after the first directions may arrive.
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
    }

    /**
     * One listener shared by the session started in onStart and the one restarted in onNewIntent.
     */
    private val branchReferralInitListener = BranchReferralInitListener { referringParams, error ->
        onBranchReferralInit(referringParams, error)
    }

    /**
     * Must be the same object that was added in setupSupportPanel, because onDestroy removes it by
     * identity.
     */
    private var bottomSheetBehaviorCallback = SupportSheetCallback(this)

    /**
     * The order matters: the transition override comes before super, the content view comes before
     * any fragment lookup, and the result launcher must be registered during creation, since
     * registering after STARTED throws IllegalStateException.
     */
    @SuppressLint("LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        // On a recreation that asked to restore, zero enter and exit animations make the rebuild
        // invisible.
        if (savedInstanceState != null && savedInstanceState.getBoolean("restore")) {
            overridePendingTransition(0, 0)
        }

        super.onCreate(savedInstanceState)

        // Creating the layout also creates the nav host and support panel fragments that later
        // lookups depend on.
        setContentView(vb.root)

        // TV devices keep the default soft-input behaviour, and other devices resize the window
        // when the keyboard opens.
        if (isTvDevice()) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        backgroundDelegate = BackgroundDelegate(this)

        // The launcher's result goes to PermissionResultCallback, which wraps the same delegate
        // that stores the launcher.
        val permissionDelegate = vpnPermissionDelegate as UiScopeHolder
        permissionDelegate.permissionLauncher = registerForActivityResult(
            permissionDelegate.permissionContract,
            PermissionResultCallback(permissionDelegate, 1) as ActivityResultCallback<Boolean>
        )

        reactToEvents()

        observeState()

        // Only an intent with extras is parsed; a bare intent still counts as a launch below.
        if (intent != null) {
            if (intent.extras != null) {
                parseIntent(getIntent())
            }

            // Only launcher-category starts are counted: with a stored value of n, the code writes
            // n + 1 and tracks n, so the event carries the count before this launch.
            if (intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true) {
                val launchCounter = settings.getLong("app_launch_counter")
                (settings as AppSettingsImpl).putLong(launchCounter + 1, "app_launch_counter")
                Tracker.track(
                    AppLaunchEvent(
                        launchCounter,
                        settings.clickId,
                        settings.isLoggedIn()
                    )
                )
            }
        }

        vm.checkSubscription()

        initScreen()

        // Runs after initScreen. Tutorial steps are collected through flowWithLifecycle, which
        // delivers only from STARTED, so supportPanelFragment is already assigned when step 3 is
        // handled.
        setupSupportPanel()

        // While the screen lives, support replies are synced every 30 s and the unread count posted.
        lifecycleScope.launch { configPollingCoroutine(this, supportProvider as ZendeskSupportManager) }
        // Read once at creation: a null or zero count shows nothing, and any positive count shows
        // the dialog.
        val unreadCount = supportProvider.unreadMessageCount.value
        if (unreadCount != null && unreadCount > 0) {
            showSupportMessagesDialog()
        }

        // The trial check runs in a coroutine on lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        if (trialController.isRecurrentTrialActive()) {
            lifecycleScope.launch { vm.checkTrialSubscription() }
        }

        setUpTvIndicationIfNeeded()

        lifecycleScope.launch { lifetimeSubscriptionPromoController.restartCollectionIfNeeded() }

        lifecycleScope.launch { addNavListenerOnStarted() }
    }

    /**
     * Runs on every start, including a return from the background, so the launch time, the
     * shortcuts and the referral session are refreshed each time.
     */
    override fun onStart() {
        super.onStart()

        pushNotificationSettingsStore.lastAppLaunchTime = System.currentTimeMillis()

        setupShortcuts()

        // The callback and the intent data are set on the builder before init so that the session
        // uses both.
        val branchInitBuilder = InitSessionBuilder(this)
        Log.v("BranchSDK", "InitSessionBuilder setting BranchReferralInitListener withCallback with $branchReferralInitListener")
        branchInitBuilder.callback = branchReferralInitListener
        val data = intent?.data
        Log.v("BranchSDK", "InitSessionBuilder setting withData with $data")
        branchInitBuilder.data = data
        branchInitBuilder.init()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The check runs on each resume, so a flag set while another screen was on top still shows the
     * dialog when this one returns.
     */
    override fun onResume() {
        super.onResume()
        // Set when an order is paid (PaymentCompletionAction); the dialog clears it.
        if (ConfigStore.prefs.getBoolean("share_dialog_show", false)) showShareDialog()
    }

    /**
     * The callback is removed under the same build flag that controlled its registration.
     */
    override fun onDestroy() {
        if (BuildConfig.ZENDESK_BOTTOM_SHEET_ENABLED) {
            supportPanelBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        }
        super.onDestroy()
    }

    /**
     * The flag is written before super so it lands in the same bundle that the next onCreate
     * reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("restore", shouldRestore)
        super.onSaveInstanceState(outState)
    }

    /**
     * The new intent is not passed to setIntent, so intent?.data in later onStart calls still
     * comes from the intent that created the activity.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseIntent(intent)

        val branchInitBuilder = InitSessionBuilder(this)
        Log.v("BranchSDK", "InitSessionBuilder setting BranchReferralInitListener withCallback with $branchReferralInitListener")
        branchInitBuilder.callback = branchReferralInitListener
        // The restart sets ignoreSession and supplies no data, unlike the session started in
        // onStart.
        branchInitBuilder.ignoreSession = true
        branchInitBuilder.init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action-bar home item opens the drawer from the start edge; if there is no
            // drawer, nothing happens but the event is still consumed.
            android.R.id.home -> {
                drawerWrapper?.drawerLayout?.openDrawer(GravityCompat.START)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Syncs activity chrome to the screen that just attached its toolbar. The order is peek
     * height, drawer lock, highlighted drawer entry and focus action, then the TV container width.
     */
    override fun onToolbarFragmentAttached(fragment: NewToolbarFragment) {
        super.onToolbarFragmentAttached(fragment)

        if (BuildConfig.ZENDESK_BOTTOM_SHEET_ENABLED) {
            // A peek height of 0 leaves no visible collapsed strip, so screens that opt out of the
            // support sheet show none of it.
            supportPanelBehavior?.peekHeight =
                if (fragment.showBottomSupportSheet) resources.getDimensionPixelSize(
                    R.dimen.bottom_sheet_support_peek_height
                ) else 0
        }

        drawerWrapper?.let { wrapper ->
            // The drawer can only be swiped open on screens whose nav role is the drawer.
            val lockMode = if (fragment.navRole == DrawerAction.Drawer) {
                DrawerLayout.LOCK_MODE_UNLOCKED
            } else {
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            }
            wrapper.drawerLayout?.setDrawerLockMode(lockMode)
        }

        drawerWrapper?.let { wrapper ->
            val binding = wrapper.drawerBinding
            val buttons = listOf<View>(
                binding.btnMain,
                binding.btnAccount,
                binding.btnShare,
                binding.btnOtherInstall,
                binding.btnFaq,
                binding.btnBuySubscription,
                binding.btnChatGpt
            )

            // Each screen maps to one drawer entry; for example a ChangeEmailFragment highlights
            // the account entry, and any screen not listed falls back to the main entry.
            val active: View = when {
                fragment is VpnFragment -> binding.btnMain
                fragment is ProfileFragment || fragment is LoginFragment || fragment is SignUpFragment || fragment is ResetPasswordFragment || fragment is DoneFragment || fragment is ChangePasswordFragment || fragment is ChangePhoneNumberFragment || fragment is ChangeAccountDataFragment || fragment is ChangeEmailFragment || fragment is DevicesFragment || fragment is TrialActivatedFragment -> binding.btnAccount
                fragment is OtherPlatformsFragment -> binding.btnOtherInstall
                fragment is FaqFragment -> binding.btnFaq
                fragment is ShareFragment -> binding.btnShare
                fragment is SubscriptionsFragment || fragment is ShowQrFragment || fragment is QrTutorialFragment || fragment is RcPayWaitFragment -> binding.btnBuySubscription

                fragment is ChatGptFragment
                        || fragment is GptErrorFragment
                        || fragment is GptSubscribeNowFragment
                    -> binding.btnChatGpt

                else -> binding.btnMain
            }

            // Exactly one entry, the active one, is selected, compared by view id.
            buttons.forEach {
                it.isSelected = it.id == active.id
                // The subscription and chat entries keep their labels in separate TextViews; every
                // other entry is cast to TextView directly, which throws ClassCastException if it
                // is not one.
                val label: TextView = when (it) {
                    binding.btnBuySubscription -> binding.txtBuySubscription
                    binding.btnChatGpt -> binding.txtChatGpt
                    else -> it as TextView
                }
                // The active label turns white, and every other label gets color_f6f3f7, resolved
                // against the drawer's context.
                label.setTextColor(
                    ColorResolver.getColor(
                        if (it.id == active.id) android.R.color.white
                        else R.color.color_f6f3f7,
                        wrapper.context
                    )
                )
            }
            // The right-focus action is replaced on every attach.
            with(fragment) { wrapper.setDrawerRightFocusAction(ButtonsFocusSetter(wrapper)) }
        }

        // On TV the container width becomes a fraction of the parent and the screen's gravity
        // picks the horizontal bias: START gives 0, END gives 1 and anything else centres. For
        // example, 0.6 with END gives content 60% wide, flush with the end edge.
        if (isTvDevice()) {
            val container = vb.fragmentContainer
            val lp = container.layoutParams as ConstraintLayout.LayoutParams
            lp.matchConstraintPercentWidth = fragment.tvContentWidthFraction
            lp.horizontalBias = when (fragment.tvContentGravity) {
                Gravity.START -> 0f
                Gravity.END -> 1f
                else -> 0.5f
            }
            // Assigning the params back is what makes the container re-layout with the new width
            // and bias.
            container.layoutParams = lp
        }
    }

    /**
     * The flag is set before showing and is shared with the push variant, so only one of the two
     * welcome dialogs ever shows while the flag stays set.
     */
    fun openDailyTrialWelcomeDialog() {
        if (settingsStore.isDailyWelcomeShow) return
        settingsStore.isDailyWelcomeShow = true
        TrialDailyWelcomeType2({}, {}).show(supportFragmentManager)
    }

    /**
     * The push-triggered variant uses the other dialog type but the same once-only flag.
     */
    fun openDailyTrialWelcomePushDialog() {
        if (settingsStore.isDailyWelcomeShow) return
        settingsStore.isDailyWelcomeShow = true
        TrialDailyWelcomeType1({}, {}).show(supportFragmentManager)
    }

    /**
     * All Router navigation goes through the nav host's controller.
     */
    override fun navigate(directions: NavDirections) {
        navController.navigate(directions)
    }

    override val isSigned: Boolean
        get() = settings.isLoggedIn()

    fun openSandBox() {
        navController.navigate(ActionOnlyNavDirections(R.id.toSandBox))
    }

    /**
     * Returns directions rather than navigating, so callers choose when to navigate. With the
     * Preoffer promo variant every argument is ignored and the preoffer route is returned; any
     * other variant, or none, yields OpenSubscriptionsDirections built from the arguments.
     */
    fun openSubscriptions(
        launchSrc: SbsScreenLaunchOrigin = SbsScreenLaunchOrigin.Default,
        selectVipTabFirst: Boolean = false,
        showVipOverlay: Boolean = false,
        fromDiscountPromo: Boolean = false,
        fromPreoffer: Boolean = false,
        maxDiscountOffer: Boolean = false
    ): NavDirections {
        return when (settingsStore.discountPromoVariant?.type) {
            DiscountPromoVariantType.Preoffer -> ActionOnlyNavDirections(R.id.toPreoffer)

            else -> {
                OpenSubscriptionsDirections(
                    launchSrc,
                    selectVipTabFirst,
                    showVipOverlay,
                    fromDiscountPromo,
                    fromPreoffer,
                    maxDiscountOffer
                )
            }
        }
    }

    /**
     * Only origin and showVipOverlay are forwarded, so selectVipTabFirst and the promo flags stay
     * false on this path.
     */
    fun openSubscriptionScreen(
        origin: SbsScreenLaunchOrigin = SbsScreenLaunchOrigin.Default,
        showVipOverlay: Boolean = false
    ) {
        navController.navigate(openSubscriptions(origin, showVipOverlay = showVipOverlay))
    }

    /**
     * Confirming the dialog opens subscriptions with the GPT-trial-expired origin.
     */
    fun showGptTrialEndedDialog() {
        GptTrialEndedDialog {
            openSubscriptionScreen(origin = SbsScreenLaunchOrigin.GptTrialExpiredPopup)
        }.show(supportFragmentManager)
    }

    fun showSupportQrInfoDialog(qrType: QrType) {
        SupportQrInfoDialog(qrType).show(supportFragmentManager)
    }

    fun showEmailDialog() {
        EmailInfoDialog().show(supportFragmentManager)
    }

    /**
     * The dialog's action navigates to the share screen.
     */
    fun showShareDialog() {
        ShareDialog {
            navController.navigate(ActionOnlyNavDirections(R.id.toShare))
        }.show(supportFragmentManager)
    }

    fun showTrialCompletedDialog() {
        // Shown under a fixed tag, and confirming it opens subscriptions with the default origin.
        TrialCompletedDialog { openSubscriptionScreen() }.show(supportFragmentManager, "TrialCompletedDialog")
    }

    fun showUpdateDialog() {
        UpdateDialog().show(supportFragmentManager)
    }

    /**
     * The dismissal waits until the activity is resumed and is skipped when the dialog was never
     * added, so closing an unshown dialog does nothing.
     */
    private fun closeSubscriptionCheckDialog() {
        lifecycleScope.launchWhenResumed {
            with(subscriptionDialog) {
                if (isAdded) dismiss()
            }
        }
    }

    /**
     * Null when the content root is not a DrawerLayout; every drawer call then goes through the
     * safe call and does nothing.
     */
    val drawerLayout: DrawerLayout?
        get() = vb.contentRoot as? DrawerLayout

    val contentRoot: View
        get() = vb.contentRoot

    /**
     * The overlay's visibility is switched before the backing field is stored.
     */
    override var loading: Boolean = false
        set(value) {
            vb.loadingOverlay.apply {
                root.isVisible = value
            }
            field = value
        }

    /**
     * Toolbar, drawer and tutorial are built in this order; the tutorial comes last because its
     * steps drive the drawer and the toolbar's nav button.
     */
    private fun initScreen() {
        prepareToolbar()
        prepareDrawer()
        prepareTutorial()
    }

    /**
     * isLoading drives the progress group, while tutorial steps are collected only while the
     * activity is at least STARTED.
     */
    private fun observeState() {
        vm.viewState.observe(this, { state -> state.isLoading }, ::progressVisibility)

        vm.tutorialStep
            .flowWithLifecycle(lifecycle)
            .onEach { step -> handleTutorialStep(step) }
            .launchIn(lifecycleScope)
    }

    /**
     * Each intent is handled in a coroutine on lifecycleScope, so unfinished handling is cancelled
     * when the activity is destroyed.
     */
    private fun parseIntent(intent: Intent) {
        lifecycleScope.launch {
            MainIntentHandler(this@MainActivity, intent).run()
        }
    }

    /**
     * If the nav view's background is a MaterialShapeDrawable, its right-hand corners are rounded
     * to 20 dp; the presenter then receives the drawer views and the callbacks its entries need.
     */
    private fun prepareDrawer() {
        (vb.navView?.background as? MaterialShapeDrawable)?.apply {
            setShapeAppearanceModel(
                shapeAppearanceModel.toBuilder()
                    .setTopRightCornerSize(20.dpToPx().toFloat())
                    .setBottomRightCornerSize(20.dpToPx().toFloat())
                    .build()
            )
        }

        drawerWrapper = DrawerNavigationPresenter(
            vb.drawerContent,
            drawerLayout,
            this,
            settings,
            settingsStore,
            supportProvider,
            updateManager,
            { showSubscriptionCheckDialog() },
            discountController,
            trialController,
            ::openSubscriptionScreen,
            { showTrialCompletedDialog() }
        )
    }

    /**
     * The third callback routes the toolbar nav button through onToolbarNavClick.
     */
    private fun prepareToolbar() {
        toolbarDelegate = ToolbarController(
            this,
            vb.toolbarLayout,
            supportProvider,
            settings,
            MainNavigationLambda(this, 5),
            MainNavigationLambda(this, 6),
            { role -> onToolbarNavClick(role) }
        )
        // shown while there is no active subscription: opens the subscription screen, as the drawer's entry does
        vb.toolbarLayout.btnBuyPremium.setOnClickListener { openSubscriptionScreen() }
    }

    /** The toolbar's nav button: opens the drawer on drawer screens, else goes back. */
    private fun onToolbarNavClick(role: DrawerAction) {
        // Back goes through the dispatcher, so the tutorial's back callback can swallow it while
        // it is enabled.
        if (role == DrawerAction.Drawer) drawerLayout?.openDrawer(GravityCompat.START)
        else onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Two tutorial channels feed the UI. Each viewState step goes to the overlay presenter, and
     * each isTutorialShown value goes to MainTutorialDrawerCoroutine together with the back
     * callback.
     */
    private fun prepareTutorial() {
        val location = IntArray(2)
        window.decorView.getLocationInWindow(location)

        val locale = ConfigStore.getLocale().locale
        tutorialDelegate = TutorialOverlayPresenter(vb.tutorialOverlay, locale)
        vm.viewState.observe(this, { state -> state.tutorialStep }) { step -> tutorialDelegate.showStep(step) }

        // The callback starts disabled, so back works normally until it is enabled.
        val callback = object : OnBackPressedCallback(false) {
            // Swallows back presses while enabled.
            override fun handleOnBackPressed() {
            }
        }

        // Registered with this activity as its owner, so the dispatcher drops it when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
        val tutorialDrawer = MainTutorialDrawerCoroutine(callback, this)
        vm.isTutorialShown
            .flowWithLifecycle(lifecycle)
            .onEach { isShown -> tutorialDrawer(isShown) }
            .launchIn(lifecycleScope)
    }

    /**
     * The isAdded guard stops the shared dialog instance from being shown a second time, which
     * would throw because the fragment is already added.
     */
    private fun showSubscriptionCheckDialog(): Job = lifecycleScope.launchSafely {
        if (!subscriptionDialog.isAdded) subscriptionDialog.show(supportFragmentManager)
    }

    /**
     * Confirming the dialog opens the support provider's screen.
     */
    private fun showSupportMessagesDialog() {
        NewSupportMessageDialog { supportProvider.openSupport(this) }.show(supportFragmentManager)
    }

    /**
     * Nothing happens when the layout has no supportPanel fragment. With the build flag on, the
     * panel becomes a collapsed bottom sheet and a tap on the overlay collapses it; with the flag
     * off, its view is hidden.
     */
    private fun setupSupportPanel() {
        val fragment = supportFragmentManager.findFragmentById(R.id.supportPanel)
        if (fragment != null) {
            supportPanelFragment = fragment as SupportBottomSheetFragment
            if (BuildConfig.ZENDESK_BOTTOM_SHEET_ENABLED) {
                vb.bottomSheetOverlay.setOnClickListener { collapseSupportPanel(this@MainActivity, it) }
                supportPanelBehavior = BottomSheetBehavior.from(fragment.requireView())
                supportPanelBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
                supportPanelBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                fragment.requireView().isGone = true
            }
        }
    }

    /**
     * Toggles the sheet: collapsed becomes expanded, and any other state, including expanded or
     * settling, becomes collapsed.
     */
    fun changeBottomSheetStatus() {
        val isStateCollapsed = supportPanelBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        if (isStateCollapsed) {
            supportPanelBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            supportPanelBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * A member extension, so any view can report its position info to this activity's view model
     * as the tutorial accent target.
     */
    fun View.pushAccentInfo() {
        vm.pushAction(AccentInfoAction(toViewInfo()))
    }

    /**
     * Collection runs for the whole life of lifecycleScope, so directions are handled even while
     * the activity is stopped.
     */
    private fun reactToEvents() {
        lifecycleScope.launch {
            vm.event.collect { handleNewDirection(it) }
        }
    }

    /**
     * The action is chosen by the kind's ordinal: 0 shows the trial-ended dialog, 1 to 3 navigate
     * to the error, subscribe and chat destinations, and any other ordinal does nothing.
     * Reordering that enum would change this mapping.
     */
    private fun handleGptDirection(direction: GptState) {
        when (direction.model.kind.ordinal) {
            0 -> showGptTrialEndedDialog()
            1 -> navController.navigate(ActionOnlyNavDirections(R.id.toChatGptError))
            2 -> navController.navigate(ActionOnlyNavDirections(R.id.toChatGptSubscribe))
            3 -> navController.navigate(ActionOnlyNavDirections(R.id.toChatGpt))
        }

        // The tutorial dialog can appear on top of any of those actions, and the flag is set as
        // soon as it is shown.
        if (direction.model.showTutorial) {
            GptTutorialDialog {}.show(supportFragmentManager, "GptTutorialDialog")
            settingsStore.gptTutorialDialogShown = true
        }
    }

    /**
     * Each direction type maps to one dialog or navigation step; any other type is ignored.
     */
    fun handleNewDirection(direction: SphincsKeyMarker) {
        when (direction) {
            is DefaultFactory -> {
                showSubscriptionCheckDialog()
            }

            is CloseSubscriptionDirection -> {
                closeSubscriptionCheckDialog()
            }

            is GptState -> {
                handleGptDirection(direction)
            }

            is NoInternetDirectionHandler -> {
                // TV devices never open the no-internet screen.
                if (isTvDevice()) {
                    return
                } else {
                    navController.navigate(ActionOnlyNavDirections(R.id.toNoInternet))
                }
            }

            is NoInternetDirection -> {
                navController.navigate(ActionOnlyNavDirections(R.id.goToMain))
            }

            is SharedInstance -> {
                openDailyTrialWelcomeDialog()
            }

            is DailyTrialWelcomePushDirection -> {
                openDailyTrialWelcomePushDialog()
            }

            is CloseDrawerDirection -> {
                // The drawer is closed before the navigation happens.
                drawerLayout?.closeDrawer(GravityCompat.START)
                navController.navigate(i.G())
            }

            else -> return
        }
    }

    /**
     * Called with each isLoading value from the view state.
     */
    fun progressVisibility(show: Boolean) {
        vb.progressGroup.isVisible = show
    }

    /**
     * Does nothing until prepareToolbar has created the toolbar controller.
     */
    fun changeToolbarTitle(title: String) {
        toolbarDelegate?.let { it.toolbarLayout.toolbarTitle.text = title }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun handleTutorialStep(step: TutorialStep?) {
        val drawerContent = vb.drawerContent
        // Touches on the content are blocked while a tutorial step is shown.
        (vb.contentRoot as? TouchBlockingLayout)?.touchable = step == null
        // The drawer is open only while the step points at one of its entries (2 and 4-9 below), before
        // the entry is measured; for any other step it is shut, so the view the step points at shows.
        val number = step?.ordinal?.plus(1) ?: -1
        if (number == 2 || number in 4..9) drawerLayout?.openDrawer(GravityCompat.START, false)
        else drawerLayout?.closeDrawer(GravityCompat.START, false)

        when (number) {
            // after the toolbar's layout: the start screen hides it, so at first launch the menu icon has no size yet
            1 -> vb.toolbarLayout.btnNav.doOnLayout { it.pushAccentInfo() }

            2 -> lifecycleScope.launch { drawerContent.btnMain.pushAccentInfo() }

            3 -> {
                // requireView throws if the panel fragment exists but has no view; when there is
                // no panel fragment, the step is skipped through the view model.
                val panelView = supportPanelFragment?.requireView()
                if (panelView != null) {
                    panelView.pushAccentInfo()
                } else {
                    vm.pushAction(ServiceStopper.SKIP_SUPPORT_STEP)
                }
            }

            4 -> lifecycleScope.launch { drawerContent.btnAccount.pushAccentInfo() }
            5 -> lifecycleScope.launch { drawerContent.btnBuySubscription.pushAccentInfo() }
            6 -> lifecycleScope.launch { drawerContent.btnChatGpt.pushAccentInfo() }
            7 -> lifecycleScope.launch { drawerContent.btnShare.pushAccentInfo() }
            8 -> lifecycleScope.launch { drawerContent.btnOtherInstall.pushAccentInfo() }
            9 -> lifecycleScope.launch { drawerContent.btnFaq.pushAccentInfo() }
            else -> return
        }
    }

    private fun safeDrawerTutorialStep(action: () -> Unit) {
        lifecycleScope.launch { action() }
    }

    /**
     * On TV the focused view scales to 1.05 and rises to z 1 above its siblings, and the view that
     * lost focus returns to 1 and 0. Activated views are never touched, and text fields are not
     * enlarged.
     */
    private fun setUpTvIndicationIfNeeded() {
        if (isTvDevice()) {
            vb.root.enableTvFocus()
            // Enlarges the focused view and resets the one that lost focus.
            vb.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
                if (oldFocus != null && !oldFocus.isActivated) {
                    oldFocus.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                    oldFocus.z = 0f
                }

                if (newFocus != null && newFocus !is EditText && !newFocus.isActivated) {
                    newFocus.animate()
                        .scaleX(1.05f)
                        .scaleY(1.05f)
                    newFocus.z = 1f
                }
            }
        }
    }

    /**
     * With an active subscription, a dynamic shortcut with the fixed id "vpnToggle" is pushed,
     * replacing any earlier one with that id; otherwise all dynamic shortcuts are removed and any
     * failure is swallowed by runCatching.
     */
    private fun setupShortcuts() {
        if (settings.subscriptionStatus.isActive) {
            val shortcut = ShortcutInfoCompat.Builder(this, "vpnToggle")
                .setShortLabel(getString(R.string.vpn_connect))
                .setLongLabel(getString(R.string.vpn_connect))
                .setIcon(IconCompat.createWithResource(this, R.drawable.ic_launcher_foreground))
                .setIntent(
                    Intent(this, ShortcutToggleActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                    }
                )
                .build()

            ShortcutManagerCompat.pushDynamicShortcut(this, shortcut)
        } else {
            runCatching { ShortcutManagerCompat.removeAllDynamicShortcuts(this) }
        }
    }

    /**
     * Reads the notification extras, starts a discount if the flag is set, tracks the launch,
     * removes the extras, then acts on the action key. Removing the extras means a later parse of
     * the same intent finds no action and does nothing.
     */
    fun processNotificationIntent(intent: Intent) {
        val actionIntent = intent.getStringExtra("action_intent")
        val notificationId = intent.getStringExtra("notification_id").toNonNullString()
        val notificationType = intent.getStringExtra("notification_type").toNonNullString()
        val hasDiscount = intent.getBooleanExtra("notification_discount_flag", false)
        // The discount type is null when the extra is absent, and startDiscount then receives
        // null.
        val discountType =
            intent.getStringExtra("notification_discount_type_flag")?.let { DiscountType.fromString(it) }

        if (hasDiscount) {
            discountController.startDiscount(discountType, false)
        }

        // Missing id, type or action are tracked through toNonNullString rather than as null.
        MetricManager.trackPushNotificationEvent(
            notificationId,
            "ApplicationLaunch",
            actionIntent.toNonNullString(),
            notificationType
        )

        intent.removeExtra("action_intent")
        intent.removeExtra("notification_id")
        intent.removeExtra("notification_type")
        intent.removeExtra("notification_discount_flag")
        intent.removeExtra("notification_discount_type_flag")

        // A null or unknown action key matches no branch, so only the tracking and the discount
        // take effect.
        when (actionIntent) {
            Action.MAIN.key -> {
                return
            }

            Action.TRIAL_WELCOME.key -> {
                vm.emitEvent(DailyTrialWelcomePushDirection)
            }

            Action.GPT.key -> vm.pushAction(i.u)

            Action.SUPPORT.key -> supportProvider.openSupport(this)
            Action.SHARE.key -> navController.navigate(ActionOnlyNavDirections(R.id.toShare))
            Action.SUBSCRIPTION.key -> {
                openSubscriptionScreen(SbsScreenLaunchOrigin.PushNotification)
                return
            }
        }
    }

    fun onLogout() {
        navController.navigate(i.G())
    }

    /**
     * For each attribution field the variant keys are tried in list order, and the first non-blank
     * value wins. For example, clickid "" and click_id "abc" store "abc". The click id is written
     * only when none is stored yet, while the other fields overwrite earlier values. The error
     * argument is never read.
     */
    private fun onBranchReferralInit(
        referringParams: BranchLinkData?,
        error: BranchReferralParams?
    ) {
        referringParams?.let { params ->

            listOf("clickid", "click_id", "clickId", "click_Id").firstNotNullOfOrNull { key ->
                params.getParam(key, "")
                    .takeIf { !StringUtils.isBlank(it) }
            }?.let { clickId ->
                if (StringUtils.isBlank(settings.clickId)) {
                    settings.putString("clickId", clickId)
                }
            }

            listOf("utm_term", "utmterm", "utmTerm", "utm_Term").firstNotNullOfOrNull { key ->
                params.getParam(key, "")
                    .takeIf { !StringUtils.isBlank(it) }
            }?.let { settings.putString("utm_term", it) }

            listOf("trafficSource", "traffic_source", "trafficsource").firstNotNullOfOrNull { key ->
                params.getParam(key, "")
                    .takeIf { !StringUtils.isBlank(it) }
            }?.let { settings.putString("trafficSource", it) }

            listOf("campaignid", "campaign_id", "campaignId", "campaign_Id").firstNotNullOfOrNull { key ->
                params.getParam(key, "")
                    .takeIf { !StringUtils.isBlank(it) }
            }?.let { settings.putString("campaignid", it) }

            listOf("gclid", "gclId", "gcl_id", "gcl_Id").firstNotNullOfOrNull { key ->
                params.getParam(key, "")
                    .takeIf { !StringUtils.isBlank(it) }
            }?.let { settings.putString("gclid", it) }

            params.getParam("source", "")
                .takeIf { !StringUtils.isBlank(it) }
                ?.let { (settings as AppSettingsImpl).saveSource(it) }

            listOf("zone_id", "zoneId", "zone_Id", "ZONE_ID").firstNotNullOfOrNull { key ->
                params.getParam(key, "")
                    .takeIf { !StringUtils.isBlank(it) }
            }?.let { settings.putString("ZoneId", it) }

            listOf("campaign_name", "campaignName", "campaign_Name", "CAMPAIGN_NAME").firstNotNullOfOrNull { key ->
                params.getParam(key, "")
                    .takeIf { !StringUtils.isBlank(it) }
            }?.let { settings.putString("campaignName", it) }

            params.getParam("platform", "")
                .takeIf { !StringUtils.isBlank(it) }
                ?.let { settings.putString("platform", it) }

            // A non-blank token is stored, the branch_token flag is set, a subscription check is
            // scheduled, and the login status is tracked with the current launch counter.
            params.getParam("token", "")
                .takeIf { !StringUtils.isBlank(it) }
                ?.let { token ->
                    settings.putString("nekot_tnuocca", token)
                    settings.putBoolean("branch_token", true)
                    SubscriptionCheckScheduler.scheduleSubscriptionCheck((settings as AppSettingsImpl).context)
                    val appLaunchCounter = settings.getLong("app_launch_counter").toInt()

                    Tracker.track(
                        LoginStatusEvent(
                            "Token Received From BRANCH",
                            appLaunchCounter,
                            settings.email,
                            token
                        )
                    )
                }

            // The attribution event is sent only while the init counter is at most 1, using the
            // values just stored.
            if (settings.getLong("app_init_counter") <= 1) {
                Tracker.track(
                    AttributionReceivedEvent(
                        settings.clickId,
                        settings.getString("utm_term"),
                        (settings as AppSettingsImpl).getTrafficSource().orEmpty()
                    )
                )
            }
        }

        // The postback worker starts after every session callback, whether or not any parameters
        // arrived.
        BinomInstallPostbackWorker.start(this, 0L, true)
    }

    companion object {
        /** ClickRouter 17: bottom_sheet_overlay. */
        @JvmStatic
        fun collapseSupportPanel(activity: MainActivity?, v: View?) {
            with(activity!!) {
                supportPanelBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
