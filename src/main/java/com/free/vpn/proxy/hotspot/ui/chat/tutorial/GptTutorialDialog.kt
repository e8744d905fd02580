/*
 * Shows a full-screen onboarding dialog that cannot be cancelled and pages through tutorial slides
 * supplied by GptTutorialPagerAdapter. Swiping is disabled, so the continue button is the only way
 * forward. Each click advances one page and relabels the button, and a click on the last page runs
 * onContinueClicked and dismisses. The skip button logs its own event and dismisses without
 * running the callback. The adapter is built in onCreate, before any view exists, while the
 * binding lives only from onCreateView to onDestroyView.
 */
package com.free.vpn.proxy.hotspot.ui.chat.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.ChatGptAction
import com.free.vpn.proxy.hotspot.databinding.GptTutorialDialogV2Binding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.utils.extensions.setViewPager

class GptTutorialDialog(@JvmField val onContinueClicked: () -> Unit) : DialogFragment() {

    private var binding: GptTutorialDialogV2Binding? = null

    private lateinit var pagerAdapter: GptTutorialPagerAdapter

    private val layoutResId = R.layout.gpt_tutorial_dialog_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.GptTutorialDialogTheme)

        pagerAdapter = GptTutorialPagerAdapter(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GptTutorialDialogV2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs page index 0 once per view creation; later pages are not logged here.
        MetricManager.userActionEvent(ChatGptAction.ChatGptOnboarding(0))

        binding?.apply {
            skipButton.setOnClickListener { onSkipClick(this@GptTutorialDialog, it) }

            pager.apply {
                adapter = pagerAdapter
                isUserInputEnabled = false
            }

            pageIndicatorView.setViewPager(pager)

            continueButton.setOnClickListener {
                // Sets the label for the page just moved to, and uses the ready text only when
                // that page is the last one.
                val onPageChanged: (Int, Boolean) -> Unit = { _, isLastPage ->
                    continueButton.text =
                        context?.getString(if (isLastPage) R.string.chat_gpt_tutor_ready
                        else R.string.chat_gpt_tutor_continue_button)
                }
                val onLastPageClick: () -> Unit = {
                    onContinueClicked.invoke()
                    dismiss()
                }
                // Move to the next page, or finish when already on the last one
                val pagesCount = pager.adapter?.itemCount ?: pager.childCount
                // With 3 pages lastPageIndex is 2, so clicks on pages 0 and 1 advance to 1 and 2,
                // the second of these shows the ready label, and the next click finishes.
                val lastPageIndex = pagesCount - 1
                if (pager.currentItem < lastPageIndex) {
                    val nextPage = pager.currentItem + 1
                    pager.setCurrentItem(nextPage, true)
                    onPageChanged(nextPage, nextPage == lastPageIndex)
                } else {
                    onLastPageClick()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no references to destroyed views; every read uses ?., so
        // later access does nothing.
        binding = null
    }

    override fun onResume() {
        // Applied on each resume, once the dialog window exists, so the dialog fills the whole
        // screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // Outside taps and the back key are both ignored, which leaves skip and continue as the
        // only ways to close.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        super.onResume()
    }

    companion object {
        /** ClickRouter 9: skip_button. */
        @JvmStatic
        fun onSkipClick(dialog: GptTutorialDialog?, v: View?) {
            // The non-null assertion relies on the skip listener always passing the dialog that
            // owns the button.
            with(dialog!!) {
                MetricManager.userActionEvent(ChatGptAction.ChatGptOnboardingSkip)
                dismiss()
            }
        }
    }
}
