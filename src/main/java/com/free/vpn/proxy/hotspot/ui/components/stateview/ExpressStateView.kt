/*
 * Shows a hint bubble made of a background, a title, a description and a country icon, and fades
 * it in and out. handleNewHintText maps a HintState to either a plain text hint or server details.
 * Both of those paths end in show, which animates bubbleAlpha to 1 and can schedule an automatic
 * hide. The running animator and the pending hide coroutine are shared state: each new show or
 * fade cancels them first, and detaching from the window cancels them as well.
 */
package com.free.vpn.proxy.hotspot.ui.components.stateview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.free.vpn.proxy.hotspot.HintState
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.BoostViewState
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.StateView
import com.free.vpn.proxy.hotspot.animateAlpha
import com.free.vpn.proxy.hotspot.getFlagResId
import com.free.vpn.proxy.hotspot.AppCoroutineScopes
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.databinding.LayoutExpressStateViewBinding
import com.free.vpn.proxy.hotspot.hideAfterDelay
import com.free.vpn.proxy.hotspot.layoutInflater
import com.free.vpn.proxy.hotspot.Connectivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExpressStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : Hilt_ExpressStateView(context, attrs, defStyle), StateView {

    /**
     * When no network is available during connecting, one of these two messages is picked at
     * random.
     */
    private val connecting = intArrayOf(
        R.string.connecting_to_the_most_suitable_server,
        R.string._5_seconds_as_short_as_possible,
    )

    @Inject
    lateinit var settings: AppSettings

    /**
     * Inflated with this view as the parent, so the bubble views become children of this view.
     */
    private val layout: LayoutExpressStateViewBinding =
        LayoutExpressStateViewBinding.inflate(layoutInflater, this)

    override val view: ExpressStateView = this
    private val bubbleGroup: List<View> = listOf(
        layout.background,
        layout.title,
        layout.description,
        layout.countryIcon,
    )

    override var viewState: BoostViewState = BoostViewState()

    private var hideJob: Job? = null
    /**
     * The alpha animator that is currently running, if any, kept so the next transition can cancel
     * it before starting its own.
     */
    var animation: Animator? = null
    /**
     * The setter copies the value onto all four bubble views. The initial 0 is only stored in the
     * field; the views keep the alpha from their layout until the setter first runs.
     */
    var bubbleAlpha: Float = 0f
        set(value) {
            field = value
            bubbleGroup.forEach { it.alpha = value }
        }

    /**
     * isError is ignored, so error hints look the same as any other text hint.
     */
    override fun showHint(message: String, isError: Boolean, hideDelay: Boolean) {
        showTextHint(message, hideDelay)
    }

    fun handleNewHintText(state: HintState?, server: Server? = null) {
        when (state) {
            HintState.PREPARING -> showTextHint(
                context.getString(R.string.requesting_access_to_the_system_service),
                false,
            )

            HintState.NOTICE, HintState.WARNING -> {
                // Shown only the first time.
                if (!settings.getBoolean("esarhp_tcennoc")) {
                    showTextHint(
                        context.getString(R.string.if_you_encounter_difficulties_try_changing_your_phone_s_settings_in_internet_provider),
                        true,
                    )
                    settings.putBoolean("esarhp_tcennoc", true)
                }
            }

            HintState.CONNECTING -> {
                // Without a network, a random connecting message is shown and then hidden
                // automatically. With a network, the ad-waiting text stays visible until it is
                // replaced.
                if (!Connectivity.isAvailable()) {
                    showTextHint(context.getString(connecting.random()), true)
                } else {
                    showTextHint(context.getString(R.string.ad_waiting), false)
                }
            }

            HintState.SERVER -> {
                if (server != null) {
                    showServerInfo(server)
                } else {
                    showTextHint(context.getString(R.string.select_the_server), true)
                }
            }

            else -> {}
        }
    }

    fun hide() {
        // The job is stored so that show, updateStateHint and onDetachedFromWindow can cancel a
        // hide that is still pending.
        hideJob = AppCoroutineScopes.launch { hideAfterDelay(this@ExpressStateView) }
    }

    private fun showServerInfo(server: Server) {
        layout.description.visibility = VISIBLE
        layout.countryIcon.visibility = VISIBLE
        // Each "]" gets a line break after it; for example, "A]B" becomes "A]\nB".
        layout.title.text = server.city.let {
            if (it.contains("]")) it.replace("]", "]\n") else it
        }
        layout.description.text = context.getString(R.string.connection_validation, server.domain)
        val icon = context.getFlagResId(server.country)
        layout.countryIcon.load(icon) {
            diskCachePolicy(CachePolicy.ENABLED)
            transformations(CircleCropTransformation())
        }
        // Server details are not auto-hidden and stay on screen until another hint replaces them.
        show(false)
    }

    private fun updateStateHint(
        state: HintState?,
        server: Server? = null,
    ) {
        // If the bubble is visible, it fades to 0 first and the new content is swapped in from the
        // animation's end callback, so the text never changes mid-fade. If the bubble is already
        // transparent, the content is swapped immediately.
        if (bubbleAlpha != 0f) {
            hideJob?.cancel()
            animation?.cancel()
            animation = animateAlpha(bubbleAlpha, 0f) { handleNewHintText(state, server) }
        } else {
            handleNewHintText(state, server)
        }
    }

    private fun show(hide: Boolean) {
        animation?.cancel()
        hideJob?.cancel()
        // When hide is true, the delayed hide is scheduled only after the fade-in finishes.
        animation = animateAlpha(bubbleAlpha, 1f) { if (hide) hide() }
    }

    private fun showTextHint(text: String, hideDelay: Boolean) {
        // Text hints hide the description and the icon, leaving only the title inside the bubble.
        layout.description.visibility = GONE
        layout.countryIcon.visibility = GONE
        layout.title.text = text
        show(hideDelay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the pending hide and the animator from changing this view after it
        // leaves the window.
        hideJob?.cancel()
        animation?.cancel()
    }
}
