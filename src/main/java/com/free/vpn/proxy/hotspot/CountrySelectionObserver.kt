/*
 * Connects a fragment to the country-picking phone dialog. Results reach the two callbacks through
 * the child fragment manager's result listener, keyed by the same tag the dialog is shown under.
 * The listener is re-registered on each new view, and callers reopen the dialog through
 * relaunchCountryDialog.
 */
package com.free.vpn.proxy.hotspot

import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import kotlinx.coroutines.launch

class CountrySelectionObserver(
    val invokingFragment: Fragment,
    val onCountrySelected: (CountryItem?) -> Unit,
    val onMoveToEmail: () -> Unit,
) {
    init {
        // Fires on every change of the view lifecycle owner, null included, and passes false, so
        // it only re-registers the listener and never shows the dialog.
        invokingFragment.viewLifecycleOwnerLiveData.observe(invokingFragment) {
            relaunchCountryDialog(false)
        }
    }

    /**
     * Dismisses any dialog already under the tag, then registers the listener and, only when save
     * is true, shows a fresh dialog.
     */
    fun relaunchCountryDialog(save: Boolean) {
        invokingFragment.childFragmentManager
            .findFragmentByTag("SelectCountryPhoneDialog")?.let { fragment ->
                if (fragment is DialogFragment) {
                    fragment.dismiss()
                }
            }
        // The called function does not suspend; launching defers it to the lifecycle scope, which
        // is cancelled once the fragment is destroyed.
        invokingFragment.lifecycleScope.launch {
            relaunchCountryDialogCoroutine(this@CountrySelectionObserver, save)
        }
    }
}

/**
 * Listens for the country dialog's result on the invoking fragment (a picked country, or the
 * switch to e-mail) and, when [show] is set, opens the dialog; a new view only re-registers the
 * listener.
 */
internal fun relaunchCountryDialogCoroutine(observer: CountrySelectionObserver, show: Boolean) {
    val fragment = observer.invokingFragment
    val manager = fragment.childFragmentManager
    manager.setFragmentResultListener("SelectCountryPhoneDialog", fragment) { _, bundle ->
        if (bundle.containsKey("SelectCountryPhoneDialogCountryKey")) {
            observer.onCountrySelected(
                BundleCompat.getParcelable(bundle, "SelectCountryPhoneDialogCountryKey", CountryItem::class.java)
            )
        } else if (bundle.getBoolean("SelectCountryPhoneDialogEmailKey")) {
            observer.onMoveToEmail()
        }
    }
    if (show) {
        SelectCountryPhoneDialog().show(manager, "SelectCountryPhoneDialog")
    }
}
