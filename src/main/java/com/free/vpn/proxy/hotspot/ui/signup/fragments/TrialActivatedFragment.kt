/*
 * Sends the connect button through ClickRouter code 27 to the companion's handleClick, which
 * navigates to goToMain. The router and settings fields are set during attach by the base's
 * inject. Reading them before that throws UninitializedPropertyAccessException.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ClickRouter
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.databinding.FragmentTrialActivatedBinding
import com.free.vpn.proxy.hotspot.navigateTo
import com.free.vpn.proxy.hotspot.viewBinding

/**
 * Shown once a trial is activated (openSplashTrial / action_global_trial_fragment). The connect
 * button leads back to the main VPN screen.
 */
class TrialActivatedFragment : Hilt_TrialActivatedFragment(R.layout.fragment_trial_activated) {

    // Filled by Hilt_TrialActivatedFragment.inject()
    lateinit var router: Router
    lateinit var settings: AppSettings

    override val navRole: DrawerAction
        get() = DrawerAction.Back
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false

    private val vb by viewBinding(FragmentTrialActivatedBinding::bind)

    override fun setUpViews() {
        vb.connectButton.setOnClickListener(ClickRouter(this, 27))
    }

    companion object {
        /** ClickRouter 27: the connect button. */
        @JvmStatic
        fun handleClick(fragment: TrialActivatedFragment?, v: View?) {
            // The safe call means a null fragment navigates nowhere; no navigation options are
            // passed.
            fragment?.navigateTo(ActionOnlyNavDirections(R.id.goToMain), null)
        }
    }
}
