/*
 * Shows the user's websites in a two-column grid and lets them open a site, add one through a text
 * input row, or delete and edit entries through the adapter. The view model's state comes in
 * through launchWithFocus: the site list replaces the adapter items, and a true error flag reopens
 * the input row with a message. The input row is hidden or shown only by switchState, which flips
 * inputShown, cancels any running animator and drives alpha, visibility and the list's top margin
 * from one animated value. A SwitchSite entry in the list, or the clear button on an empty field,
 * toggles the row, and adding closes it before the view model is called.
 */
package com.free.vpn.proxy.hotspot.ui.websites

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.free.vpn.proxy.hotspot.BalloonBuilder
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.WebsitesState
import com.free.vpn.proxy.hotspot.launchWithFocus
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Site
import com.free.vpn.proxy.hotspot.SiteEvent
import com.free.vpn.proxy.hotspot.SitesPropertyRef
import com.free.vpn.proxy.hotspot.SwitchSite
import com.free.vpn.proxy.hotspot.ViewUtils
import com.free.vpn.proxy.hotspot.databinding.DialogWebsitesBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebsitesDialog(private val onClosed: () -> Unit = {}) :
    Hilt_WebsitesDialog(R.layout.dialog_websites) {

    // The width is 40 dp less than maxWidth, and the height is 90 percent of maxHeight.
    override val width: Float = maxWidth - DimensionUtils.dpToPxF(40)
    override val height: Float = maxHeight * 0.9f

    val vb: DialogWebsitesBinding by ViewUtils.viewBinding(this, DialogWebsitesBinding::bind)
    val vm: WebsitesVM by viewModels()

    // Built lazily on first use; a site click goes to handleSiteClick, while delete and edit go
    // straight to the view model.
    val adapter by lazy {
        WebsitesAdapter(::handleSiteClick, vm::deleteSite, vm::editSite)
    }

    // Rebuilt on every read from the current binding; these are the views that switchState fades
    // together.
    val inputGroup: List<View>
        get() = vb.run { listOf(inputContainer, btnAdd, btnClear, root.findViewById<View>(R.id.title_clear), input) }

    // Holds the latest fade, so a new toggle can cancel it and onError can hook its end.
    private var animator: ValueAnimator? = null
    // Set to the target state when a fade starts, not when it finishes.
    var inputShown = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back or an outside tap can also dismiss the dialog; onClosed runs only from the close
        // button.
        dialog.setCancelable(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeState()
    }

    private fun observeState() {
        // Each emitted site list replaces the adapter's items as a whole.
        vm.viewState.launchWithFocus(viewLifecycleOwner, SitesPropertyRef) { siteList ->
            adapter.items = siteList
        }
        vm.viewState.launchWithFocus(viewLifecycleOwner, WebsitesState::error) {
            if (it) onError(getString(R.string.account_unknown_error))
        }
    }

    /** An address that could not be added: the input row, closed by the add, opens again and shows why. */
    private fun onError(message: String) {
        // Opening the row here starts a new animator, which the next step waits on.
        if (!inputShown) switchState()
        // The field shows its message once it has focus, which it can take when the row is shown
        animator?.doOnEnd { vb.input.requestFocus() }
        vb.input.error = message
    }

    fun handleSiteClick(site: SiteEvent) {
        // Site events of any other type are ignored.
        if (site is Site) {
            IntentUtils.openUrl(requireContext(), site.url)
        } else if (site is SwitchSite) {
            switchState()
        }
    }

    private fun setUpTvIndicationIfNeeded() {
        if (ViewUtils.isTv(this)) {
            // On TV, each focus change resets the old view's scale and elevation before the new
            // view is enlarged.
            vb.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
                // Clear previous zoom
                oldFocus?.apply {
                    this.animate().scaleX(1f).scaleY(1f)
                    this.z = 0f
                }

                // Zoom in the new focused view, excluding EditText
                newFocus?.apply {
                    if (this !is EditText) {
                        this.animate().scaleX(1.05f).scaleY(1.05f)
                        this.z = 1f
                    }
                }
            }
        }
    }

    private fun setUpViews() {
        vb.apply {
            btnClose.setOnClickListener {
                onClosed()
                dismiss()
            }
            sitesList.adapter = adapter
            sitesList.layoutManager = GridLayoutManager(requireContext(), 2)
            // The add button starts disabled with grey text to match the empty field; the text
            // listener keeps both in step.
            btnAdd.isEnabled = false
            btnAdd.setTextColor(ColorResolver.getColor(R.color.btn_disabled_text_color, requireContext()))
            btnAdd.setOnClickListener { handleAddAction() }
            icHelp.setOnClickListener { showWebSitesDialogHint(it) }
            btnClear.setOnClickListener {
                // On an empty field the button hides the row; otherwise it only empties the text,
                // which disables add through the text listener.
                if (input.length() == 0) {
                    switchState()
                } else {
                    input.setText("")
                }
            }
            input.doOnTextChanged { t, _, _, _ ->
                val enable = t.isNullOrEmpty().not()
                btnAdd.isEnabled = enable
                btnAdd.setTextColor(
                    ColorResolver.getColor(
                        if (enable) R.color.primary_color else R.color.btn_disabled_text_color,
                        requireContext()
                    )
                )
            }
            // Must run before any toggle, so that the hidden views agree with inputShown being
            // false.
            setupInitialAnimationState()
            // Any editor action adds the address, and returning true consumes the event.
            input.setOnEditorActionListener { _, _, _ ->
                handleAddAction()
                true
            }
        }
        setUpTvIndicationIfNeeded()
    }

    private fun handleAddAction() {
        vb.input.apply {
            val address = this.text.toString()
            // Empty text adds nothing and leaves the row open; an address clears the field, hides
            // the keyboard and closes the row before it is added, so a refusal, which can come
            // before addWebSite returns, finds the row closed and opens it with its message.
            if (address.isNotEmpty()) {
                setText("")
                clearFocus()
                ViewUtils.hideKeyboard(this)
                switchState()
                vm.addWebSite(address)
            }
        }
    }

    private fun setupInitialAnimationState() {
        inputGroup.forEach {
            it.alpha = 0f
        }
        // Hidden, the row takes no taps either (the Flow passes its visibility to the row's views)
        vb.inputContainer.isInvisible = true
        // The list starts pulled up over the hidden input row
        vb.sitesList.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The margin is 16 dp minus 70 dp, so -54 dp, which lays the list over the hidden row.
            topMargin = DimensionUtils.dpToPx(16) - DimensionUtils.dpToPx(70)
            topToBottom = R.id.input_container
        }
    }

    private fun switchState() {
        // The start and end values come from the state before it is flipped; when showing, alpha
        // runs 0 to 1.
        val startAlpha = if (inputShown) 1f else 0f
        val endAlpha = if (inputShown) 0f else 1f

        inputShown = !inputShown
        val binding = vb
        // Cancelling first keeps two animators from fighting over alpha and the list margin.
        animator?.cancel()
        animator = ViewUtils.animateValue(startAlpha, endAlpha) { alpha ->
            inputGroup.forEach {
                it.alpha = alpha
            }
            // The row counts as hidden only at exactly zero alpha, so it takes taps for the whole
            // fade.
            binding.inputContainer.isInvisible = alpha == 0f
            binding.sitesList.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // At alpha 1 the margin is 16 dp, at 0.5 it is 16 - 35 = -19 dp, and at 0 it is
                // -54 dp, with the product truncated to whole pixels.
                topMargin = DimensionUtils.dpToPx(16) - (DimensionUtils.dpToPx(70) * (1f - alpha)).toInt()
            }
        }
    }

    private fun showWebSitesDialogHint(v: View) {
        val builder = BalloonBuilder(requireContext())
        // The hint closes after three seconds or on a tap, and spans 60 percent of the width.
        builder.autoDismissDuration = 3000L
        builder.widthRatio = 0.6f
        builder.dismissWhenClicked = true
        builder.arrowAlignment = ArrowOrientationRules.ALIGN_ANCHOR
        builder.textSize = 14f
        builder.setArrowOrientation(ArrowOrientation.TOP)
        // The background and the arrow use the same color resource, so the arrow blends into the
        // balloon.
        builder.setBackgroundColorRes(2131099673)
        builder.setArrowColorResource(2131099673)
        builder.textColor = ContextCompat.getColor(builder.context, android.R.color.white)
        builder.setPadding(DimensionUtils.dpToPx(6))
        builder.setTextRes(R.string.websites_description)
        // Shifted left by a fifth of the screen width
        builder.build().showAlignBottom(v, -v.resources.displayMetrics.widthPixels / 5, 0)
    }
}
