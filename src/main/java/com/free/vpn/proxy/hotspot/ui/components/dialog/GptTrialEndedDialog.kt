/*
 * A dialog telling the user a trial has ended, with a single Continue button that runs the
 * caller's callback and then dismisses. The view binding exists only between onCreateView and
 * onDestroyView. Its width is the base maxWidth less two side margins.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.GptTrialEndedDialogBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * The callback comes only through the constructor. A re-created instance built with the default
 * gets a no-op, so its Continue button only dismisses.
 */
class GptTrialEndedDialog(
    private val onContinueClicked: () -> (Unit) = {}
) : 
    BaseDialogFragment() {

    companion object {
        /**
         * SIDE_MARGIN is 30 per side, so the width is maxWidth minus DimensionUtils.dp(60).
         */
        private const val SIDE_MARGIN = 30f

        /** ClickRouter 11: continue_button. */
        @JvmStatic
        fun onContinueClick(dialog: GptTrialEndedDialog?, v: View?) {
            // A null dialog throws NullPointerException here.
            with(dialog!!) {
                onContinueClicked.invoke()
                dismiss()
            }
        }
    }

    private val layoutResId = R.layout.gpt_trial_ended_dialog

    override val width: Float = maxWidth - DimensionUtils.dp(SIDE_MARGIN.toInt() * 2)

    private var binding: GptTrialEndedDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves adding the root to the fragment machinery.
        binding = GptTrialEndedDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is gone, no listener is set.
        val safeBinding = binding ?: return

        // The callback runs before the dismiss.
        safeBinding.continueButton.setOnClickListener { onContinueClick(this@GptTrialEndedDialog, it) }
    }
}
