/*
 * Shows a non-cancelable popup announcing a spin-wheel prize. When the view is created it logs a
 * display event carrying the prize's subscriptionId as text. It then builds the title with the
 * localized prize name shown in the primary color. Each of the two buttons logs its own action,
 * runs the matching caller-supplied callback, then dismisses.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.color
import com.free.vpn.proxy.hotspot.getDimensionInPixelSize
import com.free.vpn.proxy.hotspot.toStringSafe
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SpinAction
import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.databinding.DialogSpinWinBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class SpinWinDialog(
    val spinItem: SpinItem,
    val onSpinAgain: () -> Unit,
    val onClose: () -> Unit
) : BaseDialogFragment(R.layout.dialog_spin_win) {

    private val vb by viewBinding { DialogSpinWinBinding.bind(it) }

    /**
     * Overrides the base dialog width with a value computed once, at construction, from 360.
     */
    override val width: Int = getDimensionInPixelSize(360)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside touches no longer dismiss the dialog, so the two buttons
            // below are the way out that this code provides.
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val coinsNumber = spinItem.subscriptionId.toStringSafe()
        MetricManager.userActionEvent(SpinAction.WinPrizePopupDisplayed(coinsNumber))

        with(vb) {
            val builder = SpannableStringBuilder()
            val colorPrimary = color(R.color.colorPrimary, requireContext())
            // Uses the Chinese title only when ConfigStore reports a Chinese locale, and the
            // English title otherwise.
            val title = if (ConfigStore.isChineseLocale()) spinItem.titleCn else spinItem.titleEn
            val fullText = getString(R.string.spi_win_title, title)
            // Finds the first case-sensitive occurrence of the title in the formatted string. For
            // example, a 4-character title found at index 8 gives a span from 8 to 12.
            val start = fullText.indexOf(title, ignoreCase = false)
            val colorSpanTitle = ForegroundColorSpan(colorPrimary)

            // Highlight the prize title inside the full text
            builder.append(fullText)
            builder.setSpan(colorSpanTitle, start, start + title.length, 0)
            // The local val title hides the binding's title view inside with(vb), so the view is
            // reached through the explicit dialog receiver.
            this@SpinWinDialog.vb.title.text = SpannedString(builder)

            spinAgainButton.setOnClickListener {
                MetricManager.userActionEvent(SpinAction.WinPrizePopupContinue)
                // The caller's callback runs before the dialog is dismissed.
                onSpinAgain()
                dismiss()
            }
            backHomeButton.setOnClickListener {
                MetricManager.userActionEvent(SpinAction.WinPrizePopupClose)
                onClose()
                dismiss()
            }
        }
    }
}
