/*
 * Runs the chat screen: a reversed, paged message list, a text input with a send button, a stop or
 * regenerate control, and a blur overlay over a selected message. User input goes out as GptAction
 * posts to the view model or through sendChatMessage. Request status comes back in two ways:
 * gptState relabels the control, and the adapter's load states toggle the send button.
 * onViewCreated wires the input, the controls and the overlay before setupMessagesList creates the
 * adapter and layout manager that scrollToTop and the observers rely on. A back-press callback,
 * registered again on each resume, closes the overlay before normal back handling.
 */
package com.free.vpn.proxy.hotspot.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.ChatGptOption
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.observeState
import com.free.vpn.proxy.hotspot.sendChatMessage
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.ChatGptAction
import com.free.vpn.proxy.hotspot.data.model.gpt.GptAction
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequestStatus
import com.free.vpn.proxy.hotspot.databinding.FragmentChatGptBinding
import com.free.vpn.proxy.hotspot.databinding.GtpControlsViewBinding
import com.free.vpn.proxy.hotspot.databinding.InputViewBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.launchJob
import com.free.vpn.proxy.hotspot.showMessage
import com.free.vpn.proxy.hotspot.ui.components.dialog.GptTrialEndedDialog
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatGptFragment : Hilt_ChatGptFragment(R.layout.fragment_chat_gpt) {
    @Inject
    lateinit var _supportProvider: SupportProvider

    @Inject
    lateinit var router: Router

    lateinit var chatAdapter: ChatAdapter

    @Inject
    lateinit var settingsStore: AppConfigStore

    @Inject
    lateinit var clipboardManager: ClipboardManager

    override val supportProvider: SupportProvider get() = _supportProvider
    override val tvContentWidthFraction: Float = 1f

    val vm: ChatFragmentVM by viewModels()
    val vb by viewBinding(FragmentChatGptBinding::bind)

    private lateinit var chatLayoutManager: LinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MetricManager.userActionEvent(ChatGptAction.ChatGptLaunchedChat)
        with(vb) {
            setupInputView(inputView)
            setupControls(requestControls)
            // Tapping the overlay and picking an option both post BlurEnd and release it; only the
            // Copy option copies the message first.
            blurView.setOnClickListener {
                vm.postAction(GptAction.BlurEnd)
                blurView.release()
            }
            blurView.composeView = composeContainer
            blurView.setOnOptionsSelectedListener { option, data ->
                if (option == ChatGptOption.Copy) copyMessageToClipboard(data.messageContent)
                vm.postAction(GptAction.BlurEnd)
                blurView.release()
            }
            messagesList.isFocusable = false
            messagesList.isFocusableInTouchMode = false
        }
        setupMessagesList()
    }

    private fun setupControls(vb: GtpControlsViewBinding) {
        // Applies the current status at once, so the control is right before observeUiStates
        // starts delivering gptState updates.
        vb.handleNewState(vm.requestStatus)
        vb.btnGptControl.setOnClickListener { onControlsClicked(this@ChatGptFragment, it) }
    }

    fun GtpControlsViewBinding.handleNewState(state: GptRequestStatus) {
        // Idle hides the control and Loading shows the stop label; every other status shows
        // regenerate, which onControlsClicked acts on only for Failed.
        rootView.isVisible = state != GptRequestStatus.Idle
        val textId = if (state == GptRequestStatus.Loading) R.string.chat_stop else R.string.chat_regenerate
        btnGptControl.setText(textId)
    }

    private fun setupInputView(vb: InputViewBinding) {
        vb.messageInput.doAfterTextChanged {
            vb.updateSendButtonState(!it.isNullOrBlank())
        }
        vb.sendButton.setOnClickListener {
            // The click listener stays attached while the button looks inactive, so blank input is
            // checked again here.
            if (!vb.messageInput.text.isNullOrBlank()) {
                onSendButtonClicked()
            }
        }
    }

    private fun setupMessagesList() {
        // reverseLayout is true, so adapter position 0 sits at the bottom of the screen, and that
        // is the position scrollToTop scrolls to.
        chatLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        chatAdapter = ChatAdapter(
            requireContext(),
            { this.copyMessageToClipboard(it) },
            { onRetryClicked() }
        )
        chatAdapter.addOnPagesUpdatedListener {
            scrollToTop()
        }
        vb.messagesList.apply {
            layoutManager = chatLayoutManager
            adapter = chatAdapter
            itemAnimator = null
        }
        // Runs only while the fragment is resumed. Each load-state emission sets the send icon
        // from request status alone, so it can look active with empty input; the click guard
        // covers that case.
        lifecycleScope.launchWhenResumed {
            chatAdapter.loadStateFlow.collectLatest {
                vb.inputView.updateSendButtonState(isActive = vm.requestStatus != GptRequestStatus.Loading)
            }
        }
        observeUiStates()
    }

    private fun observeUiStates() {
        observeEvents(vm.gptState) { state ->
            vb.requestControls.handleNewState(state.requestStatus)
        }
        // The stored messages page into the list while the view lives.
        viewLifecycleOwner.lifecycleScope.launch { observeState(this@ChatGptFragment) }
    }

    fun scrollToTop() =
        lifecycleScope.launchJob {
            // findFirstVisibleItemPosition returns -1 while no rows are laid out, so the scroll
            // waits until the list has both items and views.
            if (chatAdapter.itemCount > 0 && chatLayoutManager.findFirstVisibleItemPosition() >= 0) {
                vb.messagesList.smoothScrollToPosition(0)
            }
        }

    private var blurBackCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        // Removing the previous callback keeps repeated resumes from stacking callbacks, and
        // binding it to viewLifecycleOwner drops it when the view is destroyed.
        blurBackCallback?.remove()
        blurBackCallback = baseActivity.onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                if (vb.blurView.isVisible) {
                    vb.blurView.release()
                    vm.postAction(GptAction.BlurEnd)
                } else {
                    // The callback disables itself so the re-dispatched press goes past it instead
                    // of looping back in, then re-enables itself for the next press.
                    isEnabled = false
                    baseActivity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
    }

    private fun onSendButtonClicked() {
        val messageInput = vb.inputView.messageInput
        // Hide the soft keyboard before sending
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view?.let { ViewCompat.getWindowInsetsController(it)?.hide(WindowInsetsCompat.Type.ime()) }
        } else {
            activity?.let { activity ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Without a focused view, the content root's window token is used to hide the
                // keyboard.
                var view = activity.currentFocus
                if (view == null) {
                    view = activity.findViewById<View>(android.R.id.content)
                }
                view?.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
            }
        }
        // Runs in the fragment's lifecycle scope, after the keyboard has been hidden.
        lifecycleScope.launch { sendChatMessage(this@ChatGptFragment, messageInput) }
    }

    fun showTrialEndedDialog() {
        // The dialog's action sends the user to Paywall through the injected router.
        GptTrialEndedDialog {
            router.navigate(Paywall())
        }.show(childFragmentManager)
    }

    /** The failed question's "try again": asks it again, as the controls' regenerate does. */
    fun onRetryClicked() = vm.postAction(GptAction.Regenerate)

    // Messages may contain escaped line breaks; turn them into real ones before copying
    private fun copyMessageToClipboard(message: String?) = runCatching {
        // The doubled form is replaced first: the text a\\nb becomes a, a newline, then b. In the
        // other order the same text would keep a stray backslash. A null message copies nothing
        // and shows no toast, and runCatching swallows any clipboard failure.
        message?.replace("\\\\n", "\n")?.replace("\\n", "\n")?.let {
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    null,
                    it
                )
            )
            showMessage(R.string.chat_test_copied)
        }
    }

    /**
     * Clickability and icon change together, so the button's look always matches whether it reacts
     * to taps.
     */
    fun InputViewBinding.updateSendButtonState(isActive: Boolean) {
        sendButton.apply {
            isClickable = isActive
            setImageResource(if (isActive) R.drawable.ic_send_message_active else R.drawable.ic_send_message_inactive)
        }
    }

    companion object {
        /** ClickRouter 8: btn_gpt_control. */
        @JvmStatic
        fun onControlsClicked(fragment: ChatGptFragment?, v: View?) {
            with(fragment!!) {
                // Loading stops generation and Failed asks again; Idle and every other status do
                // nothing, which matches the label that handleNewState sets.
                when (vm.requestStatus) {
                    GptRequestStatus.Loading -> vm.postAction(GptAction.StopGenerating)
                    GptRequestStatus.Failed -> vm.postAction(GptAction.Regenerate)
                    else -> {}
                }
            }
        }
    }
}
