/*
 * A navigation action to openSignUp that packs the trial flag into its arguments through
 * SignUpFragmentArgs, building a fresh Bundle on each read.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragmentArgs

/** Opens sign-up, in trial mode or not (SignUpFragmentArgs.isTrial). */
class SignUpDirections(val isTrial: Boolean) : NavDirections {
    override val actionId: Int = R.id.openSignUp

    override val arguments: Bundle
        get() = SignUpFragmentArgs(isTrial).toBundle()
}
