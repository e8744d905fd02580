/*
 * Shows a status bubble (background, title, description and country icon) whose text is chosen
 * from the connection ButtonState and which fades in and out as one group through bubbleAlpha.
 * handleNewHintText picks the content. showTextHint or showServerInfo fills the views, and show
 * fades the bubble to full opacity. When auto-hide is asked for, show calls hide, which runs
 * BrandBubbleAnimator in a coroutine. The animation and hideJob fields are shared by these steps:
 * each new show cancels them first, and so does detaching from the window.
 */
package com.free.vpn.proxy.hotspot.ui.components.stateview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.free.vpn.proxy.hotspot.AppCoroutineScopes
import com.free.vpn.proxy.hotspot.BrandBubbleAnimator
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.BoostViewState
import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.StateView
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.animateAlpha
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.databinding.LayoutCustomStateViewBinding
import com.free.vpn.proxy.hotspot.getFlagResId
import com.free.vpn.proxy.hotspot.layoutInflater
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomBrandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_CustomBrandView(context, attrs, defStyleAttr), StateView {
    private val layout: LayoutCustomStateViewBinding =
        LayoutCustomStateViewBinding.inflate(layoutInflater, this)
    override val view: CustomBrandView = this
    private val connecting = intArrayOf(R.string.connecting, R.string.connecting_01)
    private val bubbleGroup = listOf(
        layout.background,
        layout.title,
        layout.description,
        layout.countryIcon,
    )
    override var viewState: BoostViewState = BoostViewState()
    /**
     * The setter copies one alpha to every view in bubbleGroup, so the bubble always fades as a
     * whole; 0 means fully hidden, which updateStateHint checks.
     */
    var bubbleAlpha = 0f
        set(value) {
            field = value
            bubbleGroup.forEach { it.alpha = value }
        }
    private var hideJob: Job? = null
    /**
     * Holds the running fade so the next show, state change or detach can cancel it before it
     * finishes.
     */
    internal var animation: Animator? = null

    @Inject
    lateinit var trialController: TrialStateManager

    @Inject
    lateinit var settings: AppSettings

    /**
     * Connecting and LoadConfig show a notice only while the persisted flag is false; after that,
     * those states leave the bubble untouched. Connected shows one of two random connecting texts
     * with auto-hide when the trial is inactive; otherwise a fixed text stays up. Idle and
     * Disabled show server info when a server is given. Null and any other state change nothing.
     */
    fun handleNewHintText(state: ButtonState?, server: Server? = null) {
        when (state) {
            ButtonState.Connecting, ButtonState.LoadConfig -> {
                // The connection notice is shown only once
                if (settings.getBoolean("esarhp_tcennoc").not()) {
                    showTextHint(
                        context.getString(R.string.connection_notice),
                        true
                    )
                    // The flag is written after the hint is shown, so the notice appears once for
                    // as long as the settings keep it.
                    settings.putBoolean("esarhp_tcennoc", true)
                }
            }

            ButtonState.Connected -> when {
                trialController.getCurrentState().isActive().not() -> showTextHint(
                    context.getString(connecting.random()),
                    true
                )
                else -> showTextHint(context.getString(2132018678), false)
            }

            ButtonState.Idle, ButtonState.Disabled -> if (server != null) showServerInfo(server) else showTextHint(
                context.getString(R.string.tap_to_connect_to_internet),
                true
            )

            else -> {}
        }
    }

    /**
     * If the bubble is even partly visible, it first fades to 0 and only swaps content in onEnd,
     * so text never changes in plain view; for example, at alpha 0.6 it fades from 0.6 to 0 and
     * then calls handleNewHintText.
     */
    private fun updateStateHint(state: ButtonState?, server: Server? = null) {
        if (bubbleAlpha != 0f) {
            hideJob?.cancel()
            animation?.cancel()
            animation = animateAlpha(
                start = bubbleAlpha,
                end = 0f,
                onEnd = { handleNewHintText(state, server) },
            )
        } else {
            handleNewHintText(state, server)
        }
    }

    /**
     * Cancelling here stops a pending hide coroutine or fade callback from touching the view after
     * it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideJob?.cancel()
        animation?.cancel()
    }

    private fun showServerInfo(server: Server) {
        layout.description.isVisible = true
        layout.countryIcon.isVisible = true
        // A "]" in the city gets a line break after it, so "[X]City" becomes "[X]" over "City".
        layout.title.text = server.city.let {
            if (it.contains("]")) {
                it.replace("]", "]\n")
            } else {
                it
            }
        }
        layout.description.text = context.getString(R.string.server_caption, server.domain)
        val resId = context.getFlagResId(server.country)
        layout.countryIcon.load(resId) {
            diskCachePolicy(CachePolicy.ENABLED)
            transformations(CircleCropTransformation())
        }
        // Server info stays on screen with no auto-hide.
        show(hide = false)
    }

    /**
     * isError is ignored; every message is shown as a plain text hint.
     */
    override fun showHint(message: String, isError: Boolean, hideDelay: Boolean) {
        showTextHint(message, hideDelay)
    }

    private fun showTextHint(text: String, hideDelay: Boolean) {
        layout.description.isVisible = false
        layout.countryIcon.isVisible = false
        layout.title.text = text
        show(hideDelay)
    }

    /**
     * The fade starts from the current alpha, so interrupting a fade-out resumes smoothly; with
     * hide true, hide() starts from the fade-in's end callback.
     */
    private fun show(hide: Boolean) {
        animation?.cancel()
        hideJob?.cancel()
        animation = animateAlpha(start = bubbleAlpha, end = 1f) {
            if (hide) hide()
        }
    }

    fun hide() {
        // The job is stored so show and onDetachedFromWindow can cancel it.
        hideJob = AppCoroutineScopes.launch { BrandBubbleAnimator(this@CustomBrandView).animate() }
    }
}
