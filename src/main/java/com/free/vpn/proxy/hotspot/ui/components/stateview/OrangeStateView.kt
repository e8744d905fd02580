/*
 * Shows a status bubble with a tail, plus a state image and a pulsing connecting background, for
 * the connection ButtonState. Setting viewState swaps the state drawable and turns the pulse on or
 * off. setHintState goes through updateStateHint, which fades out any visible bubble before
 * handleNewHintText picks new content. Content is filled by showTextHint or showServerInfo and
 * faded in by show, which may chain into hide and HideBubbleTask. The shared animation and hideJob
 * are cancelled before each new show and on detach.
 */
package com.free.vpn.proxy.hotspot.ui.components.stateview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import androidx.core.view.isVisible
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.free.vpn.proxy.hotspot.AppCoroutineScopes
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.BoostViewState
import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.HideBubbleTask
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.StateView
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.animateAlpha
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.databinding.LayoutPandaStateViewBinding
import com.free.vpn.proxy.hotspot.getFlagResId
import com.free.vpn.proxy.hotspot.layoutInflater
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrangeStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_OrangeStateView(context, attrs, defStyleAttr), StateView {
    private val layout: LayoutPandaStateViewBinding =
        LayoutPandaStateViewBinding.inflate(layoutInflater, this)
    override val view: OrangeStateView = this
    private val connecting = intArrayOf(R.string.connecting, R.string.connecting_01)
    /**
     * bottomTail is in the group, so the tail fades together with the bubble body.
     */
    private val bubbleGroup = listOf(
        layout.background,
        layout.title,
        layout.description,
        layout.countryIcon,
        layout.bottomTail,
    )
    /**
     * Each assignment redraws at once: it picks the drawable, updates the pulse and invalidates
     * the view, even when the new state equals the old one.
     */
    override var viewState: BoostViewState = BoostViewState()
        set(value) {
            field = value
            val flag = value.flag
            // Drawables are picked by the declaration order of ButtonState
            layout.stateView.setImageResource(
                when (value.buttonState.ordinal) {
                    // Ordinals 0 and 4 share a drawable pair, as do 2 and 3, while 1 and 5 have
                    // their own; flag true picks the first of each pair. Reordering or adding
                    // ButtonState entries changes or breaks this mapping.
                    0, 4 -> if (flag) 2131234835 else 2131234834
                    1 -> if (flag) 2131234837 else 2131234836
                    2, 3 -> if (flag) 2131234839 else 2131234838
                    5 -> if (flag) 2131234833 else 2131234832
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            // Only Connecting and LoadConfig pulse; every other state hides connectingView and
            // stops its animation.
            setUpBgConnecting(value.buttonState == ButtonState.Connecting || value.buttonState == ButtonState.LoadConfig)
            invalidate()
        }
    var bubbleAlpha = 0f
        set(value) {
            field = value
            bubbleGroup.forEach { it.alpha = value }
        }
    private var hideJob: Job? = null
    internal var animation: Animator? = null

    @Inject
    lateinit var trialController: TrialStateManager

    @Inject
    lateinit var settings: AppSettings

    /**
     * When true, a fresh AlphaAnimation from 0.3 to 1 over 500 ms reverses forever, so one full
     * pulse of 0.3 to 1 to 0.3 takes 1000 ms. startAnimation replaces any earlier pulse. When
     * false, the elvis return skips cancelling if no animation is set.
     */
    private fun setUpBgConnecting(boolean: Boolean) {
        layout.connectingView.isVisible = boolean
        if (boolean) {
            val anim = AlphaAnimation(0.3f, 1f)
            anim.duration = 500
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            layout.connectingView.startAnimation(anim)
        } else {
            (layout.connectingView.animation ?: return).cancel()
        }
    }

    /**
     * This picks content the same way as in CustomBrandView: the notice is shown once and guarded
     * by the persisted flag, Connected depends on the trial state, and Idle or Disabled shows the
     * server or a tap hint. Null and any other state leave the bubble as it is.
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
     * If any alpha remains, the bubble fades to 0 first and handleNewHintText runs in onEnd; if it
     * is already hidden, the content is swapped at once.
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
     * Only buttonState is used here; the flag in state does not affect the hint.
     */
    fun setHintState(state: BoostViewState, server: Server? = null) {
        updateStateHint(state.buttonState, server)

    }

    /**
     * Cancelling stops the hide coroutine and the fade callback from running on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideJob?.cancel()
        animation?.cancel()
    }

    private fun showServerInfo(server: Server) {
        layout.description.isVisible = true
        layout.countryIcon.isVisible = true
        // Each "]" in the city name is followed by a line break, so a bracketed prefix sits on its
        // own line.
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
        // Server info is shown without auto-hide.
        show(hide = false)
    }

    /**
     * isError has no effect; the message always becomes a title-only hint.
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
     * Earlier fades and hide jobs are cancelled first, so only one animation drives bubbleAlpha;
     * the fade-in then starts from the current alpha.
     */
    private fun show(hide: Boolean) {
        animation?.cancel()
        hideJob?.cancel()
        animation = animateAlpha(start = bubbleAlpha, end = 1f) {
            if (hide) hide()
        }
    }

    fun hide() {
        // The job is kept so a later show or a detach can cancel HideBubbleTask mid-run.
        hideJob = AppCoroutineScopes.launch { HideBubbleTask(this@OrangeStateView).run() }
    }
}
