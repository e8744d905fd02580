/*
 * Drives a Hilt-injected button from a ButtonState. Assigning state hides the button for
 * LoadConfig, runs the prepareBg hook (empty here) and runs prepareText, which picks a label from
 * the state's ordinal, AppSettings and TrialStateManager. The view's real click listener is always
 * the internal ClickRouter. Listeners set from outside are only stored and are reached through
 * dispatchClick, which drops repeat clicks within 500 ms. Visibility and window-focus changes also
 * refresh the label.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TrialStateManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseVpnActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Hilt_BaseVpnActionButton(context, attrs, defStyleAttr) {

    @Inject
    lateinit var settings: AppSettings
    @Inject
    lateinit var trialController: TrialStateManager

    /**
     * Starting at 0 lets the first click through.
     */
    private var lastClickTime: Long = 0

    private var remoteClickListener: OnClickListener? = null

    init {
        if(!isInEditMode) {
            // Calls super because the override below only stores listeners, so this router is
            // never replaced.
            super.setOnClickListener(ClickRouter(this))

            gravity = Gravity.CENTER
            // All-caps flag is read from resources
            isAllCaps = resources.getBoolean(R.bool.is_all_caps)
        }
    }

    /**
     * The initializer sets the backing field directly, so the setter runs only on later
     * assignments.
     */
    var state: ButtonState = ButtonState.Disabled
        set(value) {
            field = value
            // Runs before prepareText. An actual visibility change already refreshes the label
            // through onVisibilityChanged.
            checkVisibility()
            prepareBg()
            prepareText()
        }

    open fun prepareBg() {}

    open fun prepareText() {
        if(isInEditMode) {
            return
        }

        // Text resource by state position; other states keep the current text
        val textRes = when (state.ordinal) {
            1 -> R.string.button_wait
            2, 3 -> {
                // When logged out, the connect label shows unless the stored "logout" flag is
                // true. When logged in, it shows only while the trial state is active; otherwise
                // the go label is used.
                val showConnect = if(!settings.isLoggedIn) !settings.getBoolean("logout") else trialController.getCurrentState().isActive()
                if(showConnect) R.string.button_connect else R.string.button_go
            }
            4 -> R.string.button_disconnect
            5 -> R.string.button_reconnect
            else -> return
        }
        setText(textRes)
    }

    private fun checkVisibility() {
        visibility = if(state == ButtonState.LoadConfig) View.GONE else View.VISIBLE
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        prepareText()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        prepareText()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        this.remoteClickListener = l
    }

    override fun setVisibility(visibility: Int) {
        if (this.visibility != visibility) {
            super.setVisibility(visibility)
        }
    }

    private class ClickRouter(
        private val targetButton: BaseVpnActionButton
    ) : OnClickListener {
        override fun onClick(v: View) {
            dispatchClick(targetButton, v)
        }
    }

    companion object {
            /** ClickRouter 10; the nested router above calls it too. */
            @JvmStatic
            fun dispatchClick(button: BaseVpnActionButton?, view: View?) {
                val btn = button!!
                btn.remoteClickListener?.let {
                    // Example: after an accepted click at 1000 ms, a tap at 1400 ms is dropped and
                    // one at 1501 ms passes. Dropped taps leave lastClickTime unchanged.
                    if (System.currentTimeMillis() - btn.lastClickTime > 500) {
                        btn.lastClickTime = System.currentTimeMillis()
                        it.onClick(view)
                    }
                }
            }
    }
}
