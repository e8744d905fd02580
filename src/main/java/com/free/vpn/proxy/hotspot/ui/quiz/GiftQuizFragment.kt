/*
 * Hosts one quiz step, chosen by the stepId navigation argument, and renders it from the shared
 * view model's stepState flow. Several collectors on that flow split the work: a null state
 * navigates to the finished screen, states for this step feed the adapter and the title and input
 * views, and every state goes to GiftQuizStepCollector. The continue button builds an answer from
 * the selected options and two text fields and checks it against the view model's step sets. A
 * failed check sends an error to eventChannel, which this fragment shows as a dialog; a passed
 * check logs the answer and calls advanceStep.
 */
package com.free.vpn.proxy.hotspot.ui.quiz

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.GiftQuizLambda
import com.free.vpn.proxy.hotspot.GiftQuizStepCollector
import com.free.vpn.proxy.hotspot.QuizAnswer
import com.free.vpn.proxy.hotspot.QuizState
import com.free.vpn.proxy.hotspot.QuizValidationError
import com.free.vpn.proxy.hotspot.QuizViewModel
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.databinding.FragmentGiftQuizBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.newSessionId
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.asString
import androidx.core.content.edit
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.snackbar
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A Fragment that serves as the UI host for the gift quiz.
 *
 * It has two main responsibilities:
 * 1.  Handle static, Fragment-specific navigation UI like the toolbar and back button.
 * 2.  Observe the shared [QuizViewModel] and render the UI based on the provided [StepId],
 *     store answers, show error dialogs and pass validated answer to model
 */
@AndroidEntryPoint
class GiftQuizFragment : Hilt_GiftQuizFragment(R.layout.fragment_gift_quiz) {

    override val titleResId = R.string.you_are_almost_there

    override val navRole = DrawerAction.Exit

    override val backgroundDrawableRes = R.drawable.bg_round_top_32

    /**
     * Invoked when the toolbar's navigation button is clicked.
     */
    override val navButtonCallback: () -> Unit = {
        GiftQuizLambda(this, 2)()
        findNavController().popBackStack()
    }

    @Inject
    lateinit var controller: QuizViewModel

    val args: GiftQuizFragmentArgs by navArgs()

    val binding by viewBinding(FragmentGiftQuizBinding::bind)

    /**
     * Lazy, so one adapter serves this fragment instance. A click selects the option in the
     * step state (getAnswer reads selection from there); the step's state redraws the list.
     */
    private val adapter by lazy { GiftQuizLambda(this, 0)() as GiftQuizAdapter }

    /**
     * Read from the nav args once and compared with each emitted state's stepId, so states for
     * other steps are ignored by the filtered collectors.
     */
    val quizStepId by lazy {
        args.stepId
    }

    /**
     * Backed by ConfigStore.prefs under "sessionId", with an empty string when the key is absent.
     * Each read goes to preferences, so the value outlives this fragment instance.
     */
    var sessionId: String
        get() = ConfigStore.prefs.getString("sessionId", "").orEmpty()
        private set(value) {
            // With its default commit=false, edit uses apply, which updates the in-memory value at
            // once, so the getter sees it immediately while the disk write happens later.
            ConfigStore.prefs.edit { putString("sessionId", value) }
        }

    /**
     * Every collector uses flowWithLifecycle with its default STARTED state, so collection stops
     * when the view drops below STARTED and restarts when it returns.
     */
    override fun observeState() {
        controller.stepState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { newState ->
                if (newState == null) {
                    // A null state means there is no current step; each null emission received
                    // while STARTED triggers this navigation.
                    findNavController().navigate(
                        directions = ActionOnlyNavDirections(R.id.openGiftQuizFinished),
                    )
                }
            }.launchIn(viewLifecycleScope)

        // Only this fragment's own step is rendered; each of its states (a selection, the "Other"
        // input) redraws the list and the presentation below.
        controller.stepState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .filter { it.stepId == quizStepId }
            .onEach(adapter::update)
            .launchIn(viewLifecycleScope)

        // The Job that handleQuizPresentation returns is dropped by onEach.
        controller.stepState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .filter { it.stepId == quizStepId }
            .onEach(::handleQuizPresentation)
            .launchIn(viewLifecycleScope)

        // This collector is not filtered, so it also receives null states and states for other
        // steps.
        controller.stepState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(GiftQuizStepCollector(this))
            .launchIn(viewLifecycleScope)

        // receiveAsFlow hands each error to a single collector, and launching in
        // viewLifecycleScope ends collection with the view.
        viewLifecycleScope.launch {
            controller.eventChannel
                .receiveAsFlow()
                .collect { event ->
                    val messageRes = when (event) {
                        QuizValidationError.NoOptionsChosen -> R.string.upatry_one
                        QuizValidationError.ManualTextLessThan7 -> R.string.pls_provide_more_info
                        QuizValidationError.OtherNoText -> R.string.pls_provide_more_info
                        QuizValidationError.QuantityNoText -> R.string.price_quest_alert_body
                        QuizValidationError.NotExactly3Options -> R.string.choose_3_factors
                    }

                    AlertDialog
                        .Builder(requireContext())
                        .setMessage(messageRes)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            // Do nothing
                        }.show()
                }
        }
    }

    /**
     * onCreate runs before onViewCreated, so the ScreenLaunch event sees the session id stored
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session id is kept in preferences and is set while blank or when the view model's
        // session differs. It reuses the view model's current session id if a step exists,
        // otherwise a new one.
        val currentSessionId = controller.stepState.value?.sessionId
        // Example: stored "a" and state id "b" makes the condition true; stored "a" and no state
        // leaves "a" unchanged.
        if (sessionId.isBlank() || (currentSessionId != null && currentSessionId != sessionId)) {
            sessionId = currentSessionId.orDefault(newSessionId())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val action = QuizAction.ScreenLaunch(quizStepId, sessionId)
        QuizViewModel.trackQuizAction(action)
    }

    override fun setUpViews() {
        binding.options.adapter = adapter

        binding.btnContinue.setOnClickListener { onContinueClicked(this@GiftQuizFragment, it) }

        // With system back swallowed, the toolbar navigation button is the exit from a step.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // DO NOTHING
                }
            },
        )
    }

    fun handleQuizPresentation(state: QuizState): Job {
        val binding = binding

        // Input
        with(binding.input) {
            visibility = if (state.input.shown) View.VISIBLE else View.GONE
            hint = state.input.hint.asString(requireContext())
        }

        // Hint
        with(state.quantityInputState) {
            binding.quantityHint.visibility = if (visible) View.VISIBLE else View.GONE
            binding.quantityInput.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Title
        with(binding.title) {
            text = state.title.asString(requireContext())
        }

        // The focus request runs in a coroutine on viewLifecycleScope; when the input is hidden,
        // the launched job does nothing.
        return viewLifecycleScope.launch {
            // Focus the text input when it is shown for this step
            if (state.input.shown) {
                binding.input.requestFocus()
            }
        }
    }

    /**
     * Options come from the view model's current state rather than the adapter, keeping only
     * selected ones; with no state the list is empty. The text fields are read untrimmed, so
     * spaces count toward length checks.
     */
    private fun getAnswer(): QuizAnswer {
        val optionsId = controller.stepState.value
            ?.options.orEmpty()
            .filter { it.selected }
        val text = binding.input.text.toString()
        val quantity = binding.quantityInput.text.toString()
        return QuizAnswer(manual = text, quantity = quantity, options = optionsId)
    }

    companion object {
        /** ClickRouter 23: btn_continue. */
        @JvmStatic
        fun onContinueClicked(fragment: GiftQuizFragment?, v: View?) {
            // The rules are checked in order and the first match wins. For example, a step in both
            // surveySteps and featureSteps with nothing selected reports NoOptionsChosen even if
            // its text is short.
            with(fragment!!) {
                val answer = getAnswer()
                val stepId = controller.stepState.value?.stepId
                val error = if (stepId != null) {
                    // answer.options already holds only selected options, so this count equals its
                    // size. hasOther is true only when an option with id "Other" was selected.
                    val selectedCount = answer.options.count { it.selected }
                    val hasOther = answer.options.any { it.id == "Other" }
                    val textLength = answer.manual.length
                    val quantityBlank = answer.quantity.isBlank()
                    when {
                        stepId in controller.surveySteps && selectedCount == 0 ->
                            QuizValidationError.NoOptionsChosen
                        stepId in controller.shortSurveySteps && hasOther && textLength == 0 ->
                            QuizValidationError.OtherNoText
                        stepId in controller.priceSteps && quantityBlank ->
                            QuizValidationError.QuantityNoText
                        // Example: two or four selected options fail here; exactly three pass.
                        stepId in controller.keyFactorSteps && selectedCount != 3 ->
                            QuizValidationError.NotExactly3Options
                        // Example: "abcdef" (6 characters) fails and "abcdefg" (7) passes; spaces
                        // count.
                        stepId in controller.featureSteps && textLength < 7 ->
                            QuizValidationError.ManualTextLessThan7
                        else -> null
                    }
                } else {
                    // With no current step, no rule is checked, so the else branch below calls
                    // advanceStep without logging an answer.
                    null
                }
                if (error != null) {
                    controller.stepState.value?.stepId?.let {
                        MetricManager.userActionEvent(QuizAction.Error(it, error))
                    }
                    // The result of trySend is ignored; a delivered error reaches the dialog
                    // collector in observeState.
                    controller.eventChannel.trySend(error)
                } else {
                    controller.stepState.value?.stepId?.let {
                        // The answer is logged with the view model's sessionId, not the one stored
                        // in preferences by this fragment.
                        MetricManager.userActionEvent(QuizAction.Answer(it, answer, session = controller.sessionId))
                    }
                    // The next state arrives on stepState; a null state then sends the user to the
                    // finished screen.
                    controller.advanceStep()
                }
            }
        }
    }
}
