/*
 * Dialog that offers a gift in return for taking a quiz, and records each choice the user makes
 * through QuizViewModel.trackQuizAction. Tapping claim shows a tutorial popup anchored to the
 * claim button. Its continue button starts a new quiz session, advances the controller and runs
 * GiftQuizStepCoroutine in the view's lifecycle scope. Its skip button and the other buttons just
 * dismiss the dialog. onViewCreated wires the buttons and colors the accent part of the title.
 */
package com.free.vpn.proxy.hotspot.ui.quiz

import com.free.vpn.proxy.hotspot.getAccentInfo
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.free.vpn.proxy.hotspot.AppUtils
import com.free.vpn.proxy.hotspot.ButtonConfig
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.ContentAlignment
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.GiftQuizStepCoroutine
import com.free.vpn.proxy.hotspot.LocalizedText
import com.free.vpn.proxy.hotspot.PopupAlignment
import com.free.vpn.proxy.hotspot.QuizTutorialParams
import com.free.vpn.proxy.hotspot.QuizViewModel
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TutorialOverlayPresenter
import com.free.vpn.proxy.hotspot.ViewExtensions
import com.free.vpn.proxy.hotspot.ViewUtils
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.databinding.DialogGiftQuizBinding

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class GiftQuizDialog : Hilt_GiftQuizDialog(R.layout.dialog_gift_quiz) {

    val binding: DialogGiftQuizBinding by ViewExtensions.viewBinding(this, DialogGiftQuizBinding::bind)
    override val width = maxWidth
    override val height = maxHeight

    /**
     * Lazy because it reads binding, which is usable only once the view exists, so it must not be
     * touched before onViewCreated.
     */
    private val delegate by lazy { TutorialOverlayPresenter(binding.tutorialOverlay, ConfigStore.getLocale().locale) }
    /**
     * Must be assigned before navigateToQuiz runs, or the first access throws.
     */
    lateinit var controller: QuizViewModel
    /**
     * Starts true, so onDismiss logs an exit for every dismissal unless something sets this to
     * false first.
     */
    var userClosed = true

    /**
     * The steps run in order: log the tap, give the controller a new session id, advance its step,
     * then start the step coroutine. The coroutine runs in the view lifecycle scope, so it is
     * cancelled when the dialog's view is destroyed.
     */
    fun navigateToQuiz() {
        QuizViewModel.trackQuizAction(QuizAction.GiftDialogTutorYesClick)
        controller.sessionId = AppUtils.newSessionId()
        controller.advanceStep()
        viewLifecycleOwner.lifecycleScope.launch { GiftQuizStepCoroutine(this@GiftQuizDialog)() }
    }

    private fun showTutorial() {
        val presenter = delegate
        val giftDialogView = binding.btnClaimGift
        // The popup is anchored to the claim button's accent info.
        val anchor = giftDialogView.getAccentInfo()
        val title = LocalizedText(getString(R.string.gift_quiz_tutor_title))
        val description = LocalizedText(getString(R.string.gift_quiz_tutor_description))
        val continueButton = ButtonConfig(
            R.color.primary_teal,
            LocalizedText(getString(R.string.action_continue)),
            { navigateToQuiz() }
        )
        val skipButton = ButtonConfig(
            R.color.primary_green,
            LocalizedText(getString(R.string.action_no_thanks)),
            {
                QuizViewModel.trackQuizAction(QuizAction.GiftDialogTutorNoClick)
                dismiss()
            }
        )
        // The continue button's action is also passed as a separate argument, so the same
        // navigateToQuiz call is used in both places.
        presenter.showStep(
            QuizTutorialParams(
                title,
                description,
                anchor,
                skipButton,
                continueButton,
                continueButton.action,
                null,
                PopupAlignment.Bottom,
                ContentAlignment.CenterRight,
                null,
                4
            )
        )
    }

    private fun onClaimClick(view: View) {
        QuizViewModel.trackQuizAction(QuizAction.GiftDialogClaimClick)
        showTutorial()
    }

    private fun onNotInterestedClick(view: View) {
        QuizViewModel.trackQuizAction(QuizAction.GiftDialogNotInterestedClick)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Requires the title text to contain the accent string. For example, with "Claim your gift"
     * and an accent of "gift", start is 11 and the span covers indices 11 to 15.
     */
    private fun setUpTitleAccent() {
        val binding = binding
        val view = binding.giftQuizTitle
        val source = binding.giftQuizTitle.text
        val targetText = getString(R.string.gift_quiz_title_accent)
        val start = source.indexOf(targetText, ignoreCase = false)
        val sb = SpannableStringBuilder()
        sb.append(source)
        // Flags of 0 are passed, so none of the extra span flags are set.
        sb.setSpan(
            ForegroundColorSpan(ColorResolver.resolveColor(R.color.primary_teal, requireContext())),
            start,
            start + targetText.length,
            0,
        )
        // Wrapped as an immutable SpannedString so the view gets a fixed copy rather than the
        // builder.
        view.text = SpannedString(sb)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logged after super.onDismiss, and only when userClosed is still true.
        if (userClosed) {
            QuizViewModel.trackQuizAction(QuizAction.GiftDialogExitClick)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener(this::onCloseClick)
        binding.btnNo.setOnClickListener(this::onNotInterestedClick)
        binding.btnClaimGift.setOnClickListener(this::onClaimClick)
        setUpTitleAccent()
    }
}
