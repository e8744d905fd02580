/*
 * Binds the sign-up pager's email page and reads the current email and password entered there. It
 * shows or hides the password and confirmation fields according to the adapter's launch mode,
 * which is read only once when the holder is created.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.free.vpn.proxy.hotspot.databinding.SignUpEmailLayoutBinding
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode

class EmailViewHolder(adapter: SignUpPagerAdapter, view: View) : BaseViewHolder2(view) {
    val binding = SignUpEmailLayoutBinding.bind(view)

    init {
        // Sign-up shows both password fields, login shows only the password, and forgot-password
        // hides both; any other mode leaves the layout's own visibility.
        when (adapter.launchMode) {
            LaunchMode.SIGN_UP -> {
                binding.emailPasswordLayout.visibility = View.VISIBLE
                binding.emailPasswordConfirmLayout.visibility = View.VISIBLE
            }

            LaunchMode.LOGIN -> {
                binding.emailPasswordLayout.visibility = View.VISIBLE
                binding.emailPasswordConfirmLayout.visibility = View.GONE
            }

            LaunchMode.FORGOT_PASS -> {
                binding.emailPasswordLayout.visibility = View.GONE
                binding.emailPasswordConfirmLayout.visibility = View.GONE
            }

            else -> {}
        }
    }

    fun getEmail(): String = binding.emailField.text.toString()

    fun getPassword(): String = binding.emailPasswordField.text.toString()
}
