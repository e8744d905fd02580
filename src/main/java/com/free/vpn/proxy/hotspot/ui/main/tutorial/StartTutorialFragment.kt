/*
 * Intro screen offering to start or skip the tutorial, with the toolbar hidden, its own
 * background, and content centered at 40% width. The start button, the skip button and back all
 * pop the back stack. Only the start button sets `showTutorial` first. The decision is applied in
 * `onDestroy`, which calls the view model's start or skip unless the activity is only being
 * recreated for a configuration change.
 */
package com.free.vpn.proxy.hotspot.ui.main.tutorial

import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.FragmentStartTutorialBinding
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartTutorialFragment : Hilt_StartTutorialFragment(R.layout.fragment_start_tutorial) {

    override val showToolbar: Boolean = false
    override val backgroundDrawableRes: Int = R.drawable.bg_intro_tutorial
    override val tvContentWidthFraction: Float = 0.4f
    override val tvContentGravity: Int = Gravity.CENTER_HORIZONTAL

    private val vb by viewBinding(FragmentStartTutorialBinding::bind)
    private val vm by viewModels<StartTutorialViewModel>()
    /**
     * Set only by the start button; any other way of leaving the screen keeps it false, which
     * counts as a skip.
     */
    private var showTutorial = false

    override fun setUpViews() {
        // Registered against the view's lifecycle, so it is removed with the view. It pops without
        // touching `showTutorial`.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
        vb.btnStartTutorial.setOnClickListener {
            showTutorial = true
            findNavController().popBackStack()
        }
        vb.btnSkip.setOnClickListener {
            findNavController().popBackStack()
        }

        vb.title.text = buildSpannedString {
            val tvTitle = getString(R.string.tutorial_welcome_title)
            val tvTitleAccented = getString(R.string.tutorial_welcome_title_accent)
            // Locates the accent text inside the title; for example, title "Hello World" with
            // accent "World" gives 6, so the span covers 6 to 11.
            val startIndex =
                tvTitle.indexOf(tvTitleAccented)
            append(tvTitle)
            setSpan(
                ForegroundColorSpan(resolveColor(R.color.primary, requireContext())),
                startIndex,
                startIndex + tvTitleAccented.length,
                0
            )
        }
    }


    override fun onDestroy() {
        // On a configuration change the screen is recreated rather than left, so neither tutorial
        // action runs.
        if (activity?.isChangingConfigurations == true) {
            super.onDestroy()
            return
        }
        // Exactly one of start or skip runs for each real destruction.
        if (showTutorial) {
            vm.startTutorial()
        } else {
            vm.skipTutorial()
        }
        super.onDestroy()
    }
}
