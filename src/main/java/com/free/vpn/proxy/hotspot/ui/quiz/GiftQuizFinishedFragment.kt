/*
 * Shows the screen reached when the gift quiz ends. Each setUpViews call records a QuizFinished
 * event with the view model's session id and blocks system back for the life of the view. The
 * start-chat button goes through a static handler that records StartChat, pops this screen and
 * opens support tagged "gift_3days", so that button is the only way out offered here.
 */
package com.free.vpn.proxy.hotspot.ui.quiz

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.QuizViewModel
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ZendeskSupportManager
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.QuizAction
import com.free.vpn.proxy.hotspot.databinding.FragmentGiftQuizFinishedBinding
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GiftQuizFinishedFragment : Hilt_GiftQuizFinishedFragment(R.layout.fragment_gift_quiz_finished) {

    override val showToolbar = false

    override val titleResId = R.string.title_gift

    override val backgroundDrawableRes = R.drawable.bg_round_top_32

    @Inject
    lateinit var controller: QuizViewModel

    private val binding by viewBinding(FragmentGiftQuizFinishedBinding::bind)

    @Inject
    lateinit var supportProvider: ZendeskSupportManager

    override fun setUpViews() {
        // The callback is enabled from the start and is tied to viewLifecycleOwner, so it is
        // removed with the view. While it is active, its empty body swallows the system back
        // press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Do nothing
                }
            },
        )
        // This runs from setUpViews, so the event is recorded each time setUpViews is called, not
        // once per session.
        QuizViewModel.trackQuizAction(QuizAction.QuizFinished(controller.sessionId))

        with(binding) {
            btnStartChat.setOnClickListener { onStartChatClicked(this@GiftQuizFinishedFragment, it) }
        }
    }

    companion object {
        /** ClickRouter 22: btn_start_chat. */
        @JvmStatic
        fun onStartChatClicked(fragment: GiftQuizFinishedFragment?, v: View?) {
            // The fragment is dereferenced with !!, so callers must pass a live instance; v is not
            // read.
            with(fragment!!) {
                QuizViewModel.trackQuizAction(QuizAction.StartChat)
                // The back stack is popped first, then support is opened with this fragment's host
                // activity and a fixed tag.
                findNavController().popBackStack()
                supportProvider.openSupportWithTag(requireActivity(), "gift_3days")
            }
        }
    }
}
