/*
 * Runs the main screen's view state and one-off events, above all the tutorial popups. The
 * tutorial stepper's state gives the current step, and screens send the target's accent info
 * through pushAction. The flow built in init pairs that accent with the step and writes a
 * QuizTutorialParams into the state, or clears it. nextStep and skipTutorial reset the accent
 * before moving the stepper, and every use of tutorialController relies on it being a
 * TutorialStepper. The class also checks the subscription through RxJava and derives the discount
 * promo and spin dialog flags from settings.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AccentInfoAction
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.CloseDrawerDirection
import com.free.vpn.proxy.hotspot.CloseSubscriptionDirection
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.DefaultFactory
import com.free.vpn.proxy.hotspot.DiscountPromoVariantProperty
import com.free.vpn.proxy.hotspot.ButtonConfig
import com.free.vpn.proxy.hotspot.ContentAlignment
import com.free.vpn.proxy.hotspot.PopupAlignment
import com.free.vpn.proxy.hotspot.QuizTutorialParams
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ShownEvent
import android.view.View
import io.reactivex.schedulers.Schedulers
import com.free.vpn.proxy.hotspot.MainAction
import com.free.vpn.proxy.hotspot.MainEvent
import com.free.vpn.proxy.hotspot.MainState
import com.free.vpn.proxy.hotspot.MainViewStateFactory
import com.free.vpn.proxy.hotspot.NoInternetDirectionHandler
import com.free.vpn.proxy.hotspot.AccentInfo
import com.free.vpn.proxy.hotspot.ProxyStateMarker
import com.free.vpn.proxy.hotspot.QuizViewModel
import com.free.vpn.proxy.hotspot.ResetStateAction
import com.free.vpn.proxy.hotspot.ResolveChatGptDirectionUseCase
import com.free.vpn.proxy.hotspot.SchedulerHolder
import com.free.vpn.proxy.hotspot.ServiceStopper
import com.free.vpn.proxy.hotspot.SubscriptionChecker
import com.free.vpn.proxy.hotspot.TutorialPopUpState
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.TutorialStepper
import com.free.vpn.proxy.hotspot.ViewBindingFactory
import com.free.vpn.proxy.hotspot.getAccentInfo
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.orFalse
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel
import io.sentry.hints.i
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainVM(
    @SuppressLint("StaticFieldLeak") private val context: Context,
    private val subscriptionChecker: SubscriptionChecker,
    private val settings: AppSettings,
    private val settingsStore: AppConfigStore,
    val tutorialController: ProxyStateMarker,
    val resolveChatGptDirectionUseCase: ResolveChatGptDirectionUseCase,
    private val giftQuizController: QuizViewModel
) : StateAndEventsViewModel<MainState, MainEvent>(MainViewStateFactory) {

    /**
     * Accent of the current tutorial target; null until a screen pushes one, and set back to null
     * on each step change, which keeps the popup hidden until the new target reports in.
     */
    val stepAccentInfo = MutableStateFlow<AccentInfo?>(null)

    /** The step the tutorial shows now; null when it shows none. */
    private val currentStep = (tutorialController as TutorialStepper).state.map { (it as? ShownEvent)?.model?.step }

    /**
     * Derived from the view state, not the stepper, so it is true exactly while a popup is stored;
     * Eagerly keeps a value ready from the start, false before the first state.
     */
    val isTutorialShown = viewState.map { it.tutorialStep != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Passes null and screen steps only; collectors get no emission for other steps.
     */
    val tutorialStep = currentStep.filter { it == null || it.isTutorialScreenStep }

    val quizStep = giftQuizController.stepState

    // Account paired with the discount promo variant
    val discountPromoFlow = combine(
        settings.accountFlow,
        settingsStore.createPreferenceFlow(
            "discount_promo_variant",
            DiscountPromoVariant::class.java,
            DiscountPromoVariantProperty
        ),
        { account, variant -> Pair(account, variant) }
    ).distinctUntilChanged()

    // Whether the discount promo UI should be shown
    val showDiscountPromoUI = discountPromoFlow
        .map { (account, variant) ->
            account != null && variant != null && !ConfigStore.prefs.getBoolean("splash_showed", false)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    init {
        // Before the splash_showed preference is set, init can emit NoInternetDirectionHandler as
        // its first event.
        if (!ConfigStore.prefs.getBoolean("splash_showed", false)) {
            if (!"chinaSeoDirectBlack".contains("panda", ignoreCase = false))
                emitEvent(NoInternetDirectionHandler)
        }

        // Tutorial step accent
        combine(stepAccentInfo, currentStep) { accentInfo, step ->
            accentInfo to step
        }.onEach { (accentInfo, step) ->
            if (step != null && step.isTutorialScreenStep) {
                // Each branch returns from onEach while accentInfo is null, so nothing is drawn
                // until a screen pushes an accent; since both flows are combined, whichever of
                // step and accent arrives later triggers the drawing. Connect gets no buttons, and
                // a target tap does nothing there because nextAction, and so accentAction, stay
                // null. DownloadApps gets only a skip button.
                when (step) {
                    TutorialStep.Connect -> standAloneTutorial(
                        TutorialStep.Connect,
                        accentInfo ?: return@onEach,
                        R.color.primary_green
                    )

                    TutorialStep.DownloadApps -> {
                        standAloneTutorial(
                            TutorialStep.DownloadApps,
                            accentInfo ?: return@onEach,
                            R.color.primary_teal,
                            skipAction = { skipTutorial() },
                        )
                    }

                    // The menu and drawer steps: the bubble goes on or skips the tutorial.
                    else -> standAloneTutorial(
                        step,
                        accentInfo ?: return@onEach,
                        R.color.primary_teal,
                        skipAction = { skipTutorial() },
                        nextAction = { nextStep() },
                    )
                }
            } else {
                // No step, or one that is not a screen step: the popup is taken out of the state.
                updateState(ViewBindingFactory.CLOSE_STEP as MainState.() -> MainState)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * isNeedLogin is read once, before the check. When it is true, DefaultFactory.INSTANCE goes
     * out first and CloseSubscriptionDirection follows once check and update end, whether they
     * succeed or fail; a logged-in user gets no events. The work runs on the io scheduler, and the
     * update's value is dropped by ignoreElement.
     */
    @SuppressLint("CheckResult")
    fun checkSubscription() {
        val isNeedLogin = !settings.isLoggedIn()
        if (isNeedLogin) emitEvent(DefaultFactory.INSTANCE)
        subscriptionChecker.check()
            .flatMap { subscriptionChecker.update(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(SchedulerHolder.getMainScheduler())
            .ignoreElement()
            .subscribe(
                { if (isNeedLogin) emitEvent(CloseSubscriptionDirection) }
            ) { if (isNeedLogin) emitEvent(CloseSubscriptionDirection) }
    }

    /** During a recurrent trial: refreshes the account, so a trial that has ended shows at once. */
    suspend fun checkTrialSubscription() {
        // Blocks an IO thread until check and update finish; runCatching swallows any failure, so
        // the caller gets neither the result nor an error.
        withContext(Dispatchers.IO) {
            runCatching { subscriptionChecker.check().flatMap { subscriptionChecker.update(it) }.blockingGet() }
        }
    }

    /**
     * Turns a step and its target accent into the popup stored in the view state. accentAction
     * defaults to nextAction, so tapping the target does what the next button does unless a caller
     * passes its own.
     */
    private fun standAloneTutorial(
        step: TutorialStep,
        accentInfo: AccentInfo,
        mainActionColor: Int,
        skipAction: (() -> Unit)? = null,
        nextAction: (() -> Unit)? = null,
        accentAction: (() -> Unit)? = nextAction,
        bubbleAction: (() -> Unit)? = null
    ) {
        // The page the tutorial shows now (the last one carries the finish text), else the model's entry for
        // this step (the screens' own steps); with neither, the state is left unchanged.
        val stepper = tutorialController as TutorialStepper
        val model = (stepper.state.value as? ShownEvent)?.model?.takeIf { it.step == step }
            ?: stepper.tutorialModel.value?.steps?.firstOrNull { it.step == step } ?: return
        // A skip button appears only with a skipAction and is always green, labelled with
        // secondaryAction. A next button needs a nextAction; it takes mainActionColor and shows
        // buttonText, or mainAction when that is null. The popup sits below the target with its
        // tail and text centered.
        updateState {
            copy(
                tutorialStep = QuizTutorialParams(
                    title = null,
                    description = model.description,
                    accent = accentInfo,
                    skipButton = skipAction?.let { ButtonConfig(R.color.primary_green, model.secondaryAction, it) },
                    nextButton = nextAction?.let { ButtonConfig(mainActionColor, model.buttonText ?: model.mainAction, it) },
                    onTargetClick = accentAction,
                    onBubbleClick = bubbleAction,
                    position = PopupAlignment.Bottom,
                    tailAlignment = ContentAlignment.Center,
                    pointer = null,
                    textAlignment = View.TEXT_ALIGNMENT_CENTER,
                )
            )
        }
    }

    /**
     * All five conditions must hold. Example: logged in, active, a non-lifetime subscription, spin
     * wheel enabled and the dialog not yet shown gives true. A missing general subscription makes
     * isNotLifeTime false, since null == false is false, and a missing spin wheel config counts as
     * disabled.
     */
    val showSpinTryDialog: Boolean
        get() {
            val loggedIn = settings.isLoggedIn()
            val subscriptionStatus = settings.getSubscriptionStatus()
            val isNotLifeTime = settings.getGeneralSubscription()?.isLifetime() == false
            val isAvailableSpinWheel = settingsStore.spinWheelConfigVariant?.enabled.orFalse()
            return loggedIn &&
                    (subscriptionStatus.isActive || subscriptionStatus.isTrial) && isNotLifeTime && isAvailableSpinWheel && !settingsStore.spinTryNowDialogShowed
        }

    /**
     * isLastStep is read before advance, so CloseDrawerDirection goes out while the final step is
     * still current; clearing the accent first stops the next step being drawn at the old target.
     */
    fun nextStep() {
        if ((tutorialController as TutorialStepper).isLastStep) emitEvent(CloseDrawerDirection)
        stepAccentInfo.value = null
        tutorialController.advance()
    }

    /**
     * Clears the accent like nextStep, but sends no drawer event.
     */
    fun skipTutorial() {
        stepAccentInfo.value = null
        (tutorialController as TutorialStepper).skip()
    }

    /**
     * The new value reaches the combine in init, which redraws the popup for the current step at
     * this target.
     */
    private fun pushAccentInfo(info: AccentInfo) {
        viewModelScope.launch { stepAccentInfo.value = info }
    }

    /**
     * Maps each screen action to a view-model call: accents feed the popup, TutorialPopUpState
     * draws one at once with its own actions, ResetStateAction clears it, and the stepper
     * constants advance or skip the tutorial.
     */
    fun pushAction(action: MainAction) {
        when (action) {
            is AccentInfoAction -> pushAccentInfo(action.accentInfo)
            is TutorialPopUpState -> standAloneTutorial(
                step = action.step,
                accentInfo = action.info,
                mainActionColor = action.mainActionColor,
                skipAction = action.skipAction,
                nextAction = action.nextAction,
                accentAction = action.accentAction,
                bubbleAction = action.bubbleAction
            )

            is ResetStateAction -> updateState(ViewBindingFactory.CLOSE_STEP as MainState.() -> MainState)
            // SKIP_SUPPORT_STEP advances just as nextStep does instead of ending the tutorial.
            ServiceStopper.nextStep, ServiceStopper.SKIP_SUPPORT_STEP -> nextStep()
            ServiceStopper.skipTutorial -> skipTutorial()
            // Runs in viewModelScope and emits whatever event the direction use case returns.
            i.u -> viewModelScope.launch {
                emitEvent(resolveChatGptDirectionUseCase.invoke())
            }
        }
    }

    /** A screen's own tutorial step on the given view: the bubble accents it and goes on to the next step. */
    fun showTutorialOverlay(view: View, step: TutorialStep) {
        pushAction(TutorialPopUpState(step, view.getAccentInfo(), nextAction = { nextStep() }))
    }

    fun isFreeCoinsEnabled(): Boolean {
        return settingsStore.isFreeCoinsAvailable()
    }

}
