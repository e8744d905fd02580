/*
 * Picks the screen title from the launchMode navigation argument. The go_back button goes through
 * ClickRouter code 26 to the companion's handleClick, which reads the same argument again to
 * choose where to go. The four change modes return to the account screen; SIGN_UP, LOGIN and
 * FORGOT_PASS go to the main screen.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.free.vpn.proxy.hotspot.ClickRouter
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.FragmentDoneBinding
import com.free.vpn.proxy.hotspot.navigateTo
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding

/**
 * The "done" screen after an account change or a password reset (doneFragment, argument
 * launchMode). Its title names the finished action; go_back returns to the account screen after a
 * change, to the main screen otherwise.
 */
class DoneFragment : NewToolbarFragment(R.layout.fragment_done) {

    override val navRole: DrawerAction
        get() = DrawerAction.Back
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false

    private val args: DoneFragmentArgs by navArgs()
    private val vb by viewBinding(FragmentDoneBinding::bind)

    override fun setUpViews() {
        // This when has no else branch, so a new LaunchMode value will not compile until it gets a
        // title here. CHANGE_ACCOUNT_DATA reuses the change-email title.
        val title = when (args.launchMode) {
            LaunchMode.SIGN_UP -> R.string.sign_up_cap
            LaunchMode.LOGIN -> R.string.a_login_title
            LaunchMode.CHANGE_PASSWORD -> R.string.action_change_password
            LaunchMode.CHANGE_EMAIL -> R.string.change_email_title
            LaunchMode.CHANGE_PHONE -> R.string.change_phone_number_title
            LaunchMode.FORGOT_PASS -> R.string.title_reset_password
            LaunchMode.CHANGE_ACCOUNT_DATA -> R.string.change_email_title
        }
        vb.title1.setText(title)
        vb.goBack.setOnClickListener(ClickRouter(this, 26))
    }

    companion object {
        /** ClickRouter 26: go_back. */
        @JvmStatic
        fun handleClick(fragment: DoneFragment?, v: View?) {
            // A null fragment does nothing.
            fragment ?: return
            val target = when (fragment.args.launchMode) {
                // Any mode not listed here, including one added later, falls through to main. For
                // example, FORGOT_PASS is titled title_reset_password and its go_back leads to
                // goToMain.
                LaunchMode.CHANGE_PASSWORD, LaunchMode.CHANGE_EMAIL, LaunchMode.CHANGE_PHONE,
                LaunchMode.CHANGE_ACCOUNT_DATA -> R.id.action_global_account_fragment
                else -> R.id.goToMain
            }
            fragment.navigateTo(ActionOnlyNavDirections(target), null)
        }
    }
}
