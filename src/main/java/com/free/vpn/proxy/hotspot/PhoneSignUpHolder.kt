/*
 * View holder for the phone sign-up page: it wires the country picker and get-code button to
 * adapter callbacks, then shows or hides the code, password and confirmation fields according to
 * the adapter's launch mode. The getters read the entered text on demand.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.databinding.SignUpPhoneLayoutBinding
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode

class PhoneSignUpHolder(val adapter: SignUpPagerAdapter, itemView: View) :
    BaseViewHolder2(itemView) {

    val context = itemView.context
    val binding = SignUpPhoneLayoutBinding.bind(itemView)

    /**
     * Stays false here, so the forgot-password branch hides both password fields when the holder
     * is created.
     */
    var passwordVisible = false

    init {
        binding.selectCountryOverlay.setOnClickListener {
            adapter.onCountrySelectClickedCallback()
        }

        binding.btnGetCode.setOnClickListener {
            adapter.onGetCodeClickedCallback()
        }

        when (adapter.launchMode) {
            // Sign-up asks for the code sent to the phone; a change of account data does not.
            LaunchMode.SIGN_UP, LaunchMode.CHANGE_ACCOUNT_DATA -> {
                binding.codeConfirmGroup.isVisible = adapter.launchMode == LaunchMode.SIGN_UP
                binding.phonePasswordConfirmLayout.isVisible = true
            }

            LaunchMode.LOGIN -> {
                binding.codeConfirmGroup.isVisible = false
                binding.phonePasswordConfirmLayout.isVisible = false
            }

            LaunchMode.FORGOT_PASS -> {
                // Focus moves from the phone field straight to the sign-up button, skipping the
                // hidden password fields.
                binding.phoneField.nextFocusDownId = R.id.btn_sign_up
                binding.codeConfirmGroup.isVisible = true
                binding.phonePasswordLayout.isVisible = passwordVisible
                binding.phonePasswordConfirmLayout.isVisible = passwordVisible
            }

            else -> {}
        }
    }

    fun getPasswordText(): String = binding.phonePasswordField.text.toString()

    fun getConfirmPasswordText(): String = binding.phonePasswordConfirmField.text.toString()

    fun getFullPhoneNumber(): String {
        // The country code is prefixed with no separator, so code "+1" and field "5551234" give
        // "+15551234".
        return "${adapter.country.code}${binding.phoneField.text}"
    }
}
