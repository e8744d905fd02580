package com.free.vpn.proxy.hotspot

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CountrySelectionObserver(
    val invokingFragment: Fragment,
    val onCountrySelected: (CountryItem?) -> Unit,
    val onMoveToEmail: () -> Unit,
) {
    init {
        // Runs on each new view lifecycle owner, so the dialog is rebuilt after view recreation
        // without saving.
        invokingFragment.viewLifecycleOwnerLiveData.observe(invokingFragment) {
            relaunchCountryDialog(false)
        }
    }

    fun relaunchCountryDialog(save: Boolean) {
        // Any dialog already shown under this tag is dismissed first so a relaunch does not stack
        // copies.
        invokingFragment.childFragmentManager
            .findFragmentByTag("SelectCountryPhoneDialog")?.let { fragment ->
                if (fragment is DialogFragment) {
                    fragment.dismiss()
                }
            }
        // Tied to the fragment's lifecycle, so the relaunch is cancelled if the fragment is
        // destroyed.
        invokingFragment.lifecycleScope.launch {
            relaunchCountryDialogCoroutine(this@CountrySelectionObserver, save)
        }
    }
}
