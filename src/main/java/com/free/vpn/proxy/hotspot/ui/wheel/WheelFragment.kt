/*
 * Drives a spin-the-wheel screen by rendering WheelState from the view model and turning wheel and
 * slider events back into view-model calls. Each state emission updates the spins-left text, the
 * header image and which buttons are visible, feeds spin items to the wheel, and may open the
 * loading, free-spins-ended or win dialogs. Input runs from the slide-to-act button, which starts
 * the spin, through the wheel's completion listener into onSpinStart, onSpinStop, onSpinEnd or
 * collectWin. Three recharge buttons each log a metric and navigate to billing. One LoadingDialog
 * instance is reused, so handleLoading compares its added state and title before showing it again.
 */
package com.free.vpn.proxy.hotspot.ui.wheel

import com.free.vpn.proxy.hotspot.asString
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.BalloonBuilder
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.LoadingMessage
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.ViewUtils
import com.free.vpn.proxy.hotspot.VpnConnectionProvider
import com.free.vpn.proxy.hotspot.WheelState
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SpinAction
import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.databinding.FragmentWheelBinding
import com.free.vpn.proxy.hotspot.databinding.SpinWheelBaloonBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.billing.dialog.FreeSpinsEndedDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.LoadingDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.SpinWinDialog
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.ncorti.slidetoact.SlideToActView

@AndroidEntryPoint
class WheelFragment : Hilt_WheelFragment(R.layout.fragment_wheel) {

    /**
     * Hilt injects this field, and setUpViews calls it, so it must not be used before injection.
     */
    @Inject
    lateinit var vpnConnectionProvider: VpnConnectionProvider

    val viewModel: WheelFragmentVM by viewModels()
    private val vb by ViewUtils.viewBinding(this, FragmentWheelBinding::bind)

    override val showInfoIcon: Boolean = true
    override val titleResId: Int = R.string.spin_wheel

    /**
     * This single instance is created with the fragment and reused for every loading message, so
     * handleLoading checks its isAdded and title instead of creating new dialogs.
     */
    private val loadingDialog = LoadingDialog()

    /**
     * The getter builds a new lambda on each read, and that lambda forwards the tapped view as the
     * balloon anchor.
     */
    override val showInfoCallback: (View) -> Unit
        get() = { view ->
            showInfoBalloon(view)
        }

    override val navRole: DrawerAction get() = DrawerAction.Back

    override fun observeState() {
        // The selector passes the whole state, so the spin counter and button visibility are
        // recomputed from every field, not just the coin counts.
        observeWithFocus(viewModel.viewState, { it }, ::onCoinStatusChanged)
        observeWithFocus(viewModel.viewState, { it.loadingMessage }, ::handleLoading)

        // This has no selector, so the wheel gets spinItems from each emission that observe
        // delivers.
        observe(viewModel.viewState) { state ->
            vb.spinWheel.setData(state.spinItems)
        }

        observeWithFocus(viewModel.viewState, { it.showFreeCoinsEndedDialog }) { show ->
            if (show) showFreeCoinsEndedDialog()
        }

        // showGainedSpinDialog clears gainedSpinItem afterwards, so the same prize is not shown
        // again on a later emission.
        observeWithFocus(viewModel.viewState, { it.gainedSpinItem }) { item ->
            showGainedSpinDialog(item)
        }
    }

    override fun setUpViews() {
        // stopCascade runs on every view setup, before any listener is attached.
        vpnConnectionProvider.stopCascade()
        MetricManager.userActionEvent(SpinAction.SpinWheelDisplayed)
        with(vb) {
            freeSpinsEndedSection.bgImage.clipToOutline = true

            freeSpinsEndedSection.rechargeButton.setOnClickListener {
                MetricManager.userActionEvent(SpinAction.SpinWheelRecharge)
                ViewUtils.navigate(
                    this@WheelFragment,
                    ActionOnlyNavDirections(R.id.action_wheelFragment_to_billingFragment),
                    null
                )
            }

            headerSection.rechargeButton.setOnClickListener {
                MetricManager.userActionEvent(SpinAction.SpinWheelRecharge)
                ViewUtils.navigate(
                    this@WheelFragment,
                    ActionOnlyNavDirections(R.id.action_wheelFragment_to_billingFragment),
                    null
                )
            }

            // This listener links the wheel animation to the view model: start and stop are
            // forwarded, and both completion and cancel end the spin.
            spinWheel.setOnSpinCompleteListener(object : OnSpinCompleteListener {
                override fun onCompleted(result: SpinItem) {
                    // If the slider is still completed, the view model collects the prize.
                    // Otherwise the spin is ended here and the result dialog opens directly.
                    if (vb.sliderButton.isCompleted())
                        viewModel.collectWin(result)
                    else {
                        viewModel.onSpinEnd()
                        showGainedSpinDialog(result)
                    }
                }

                override fun onCanceled() {
                    viewModel.onSpinEnd()
                    // Resetting the slider after a cancel lets the user slide again to start a new
                    // spin.
                    vb.sliderButton.resetSlider()
                }

                override fun onStopped() {
                    viewModel.onSpinStop()
                }

                override fun onStarted() {
                    viewModel.onSpinStart()
                }
            })

            sliderButton.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // In this file, sliding the button all the way is the only way to start the
                    // wheel.
                    spinWheel.spin()
                }
            }
            sliderBuyButton.setOnClickListener {
                MetricManager.userActionEvent(SpinAction.SpinWheelRecharge)
                ViewUtils.navigate(
                    this@WheelFragment,
                    ActionOnlyNavDirections(R.id.action_wheelFragment_to_billingFragment),
                    null
                )
            }
        }
    }

    /**
     * A null message, or one that resolves to null, dismisses the dialog if it is showing. If a
     * dialog is already showing with the same title, nothing happens. A different title causes a
     * dismiss and a reshow. For example, if "A" is showing and "B" arrives, the dialog is
     * dismissed, its title is set to "B", and it is shown again.
     */
    fun handleLoading(it: LoadingMessage?) {
        val title = it?.let {
            it.asString(requireContext())
        }
        if (title == null) {
            if (loadingDialog.isAdded)
                loadingDialog.dismiss()
        } else {
            if (loadingDialog.isAdded) {
                if (loadingDialog.isAdded && title != loadingDialog.title) {
                    loadingDialog.dismiss()
                } else {
                    return
                }
            }

            // The title is assigned before show so the dialog displays the new text.
            loadingDialog.title = title
            loadingDialog.show(childFragmentManager, "LoadDialog")
        }
    }

    private fun onCoinStatusChanged(coinsStatus: WheelState) {
        with(vb) {
            // The total combines coins with freeCoins, but takeIf turns zero or negative freeCoins
            // into null before they are passed to addNullable.
            val freeSpinsEnabled = ViewUtils.addNullable(
                    ViewUtils.addNullable(
                        0,
                        coinsStatus.coins
                    ), coinsStatus.freeCoins?.takeIf { it > 0 })
            // When the total is zero, the header uses ic_wheel_free_spins, the recharge and buy
            // buttons appear, and the slider is hidden.
            val spinReady = freeSpinsEnabled == 0
            val headerRes =
                if (spinReady) R.drawable.ic_wheel_free_spins else R.drawable.ic_wheel_header

            // Section visibility changes only when the flag is true. A false flag leaves both
            // sections as they were.
            if (coinsStatus.showFreeCoinsEndedDialog) {
                headerSection.root.isVisible = false
                freeSpinsEndedSection.root.isVisible = true
            }

            headerSection.statusImage.setImageResource(headerRes)

            val text = SpannableStringBuilder()

            val substitution = getString(R.string.spins_left, freeSpinsEnabled)
            val numberText = freeSpinsEnabled.toString()

            // This finds the formatted number inside the spins-left text so that only its digits
            // are colored mint. For example, with a total of 3, the span runs from startIndex to
            // startIndex + 1.
            val startIndex = StringUtils2.indexOf(substitution, numberText, 0, false, 6)

            text.append(substitution)
            text.setSpan(
                ForegroundColorSpan(
                    ColorResolver.getColor(R.color.mint, requireContext())
                ),
                startIndex,
                startIndex + numberText.length,
                0
            )

            // The same immutable copy is shown by both the header counter and the ended-section
            // counter, so they always read alike.
            val spannedString = SpannedString(text)

            headerSection.coinsCount.text = spannedString
            freeSpinsEndedSection.coinsCount.text = spannedString

            headerSection.rechargeButton.isVisible = spinReady
            sliderBuyButton.isVisible = spinReady
            sliderButton.isVisible = !spinReady
        }
    }

    private fun showFreeCoinsEndedDialog() {
        // The first callback logs a recharge and the second logs a cancel. Neither one navigates
        // from here.
        FreeSpinsEndedDialog({
            MetricManager.userActionEvent(SpinAction.SpinWheelRecharge)
        }) {
            MetricManager.userActionEvent(SpinAction.SpinWheelCancel)
        }.show(childFragmentManager, "free_spins_ended_dialog")
    }

    /**
     * A null item shows no dialog, but the won item is still cleared from the state.
     */
    fun showGainedSpinDialog(item: SpinItem?) {
        item?.let {
            // Claiming logs a metric, and the second callback calls endSpin on the view model.
            SpinWinDialog(it, {
                MetricManager.userActionEvent(SpinAction.SpinWheelClaimed)
            }, {
                viewModel.endSpin()
            }).show(
                childFragmentManager, "spin_win_dialog"
            )
        }
        viewModel.updateState {
            copy(gainedSpinItem = null)
        }
    }

    private fun showInfoBalloon(anchor: View?) {
        if (anchor == null) return

        // The layout is inflated with vb.root only for its layout params; it is not attached to
        // it.
        val binding = SpinWheelBaloonBinding.inflate(layoutInflater, vb.root, false)

        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(DimensionUtils.dpToPx(320), View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(DimensionUtils.dpToPx(120), View.MeasureSpec.EXACTLY)
        // The content is measured at an exact 320dp width with an unbounded height.
        binding.root.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val popupWindow = BalloonBuilder(requireContext()).apply {
            enterTransition = BalloonAnimation.CIRCULAR
            focusable = false
            lifecycleOwner = viewLifecycleOwner
            alpha = 1f
            setHeight(DimensionUtils.dpToPx(60))
            setMaxWidthDefault()
            arrowSpacing =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                )
            setMarginLeftDefault()
            setMarginRightDefault()
            arrowVisible = true
            arrowPosition = 0.95f
            // The inflated layout goes to the builder as anchorView, while the tapped view passed
            // to showAlignBottom sets where the balloon appears.
            anchorView = binding.root
            dismissWhenClicked = true
            dismissWhenOutside = true
            elevation = ContextCompat.getColor(context, R.color.balloon_background_color)
            cornerRadius = DimensionUtils.dpToPxFloat(12f)
            setArrowOrientation(ArrowOrientation.TOP)
            setTextColorRes(R.color.level_card_bg)
            setBackgroundColorRes(R.color.level_card_bg)
            setPadding(6)
        }.build()

        // The close button dismisses the balloon explicitly; taps on the balloon or outside it
        // also dismiss it through the builder flags.
        binding.btnClose.setOnClickListener {
            popupWindow.dismiss()
        }

        // The balloon is aligned below the tapped info icon, with its arrow pointing up toward it.
        popupWindow.showAlignBottom(anchor)
    }

}
