/*
 * Shows a dialog for picking a phone country, with a search field and an optional button to log in
 * by email. The list comes from SelectCountryVM. Typed text goes to changeSearch, and the view
 * model's countries and loading states drive the adapter and a loading overlay. Picking a country
 * or tapping the email button posts one fragment result under TAG, with either COUNTRY_KEY or
 * EMAIL_KEY, and closes the dialog.
 */
package com.free.vpn.proxy.hotspot.ui.signup.country

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.ArgumentDelegate
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogSelectPhoneCountryBinding
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.observe
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.ui.servers.SeparatorDecoration
import com.free.vpn.proxy.hotspot.viewBinder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectCountryPhoneDialog : Hilt_SelectCountryPhoneDialog(R.layout.dialog_select_phone_country) {

    companion object {
        /** ClickRouter 25: btn_login_email. */
        @JvmStatic
        fun onLoginEmailClicked(dialog: SelectCountryPhoneDialog?, v: View?) {
            // The dialog must be non-null. The result goes out before dismiss.
            with(dialog!!) {
                setFragmentResult(TAG, bundleOf(EMAIL_KEY to true))
                dismiss()
            }
        }

        /**
         * TAG is also the fragment result request key, so listeners register under this name.
         */
        private const val TAG = "SelectCountryPhoneDialog"
        private const val COUNTRY_KEY = "SelectCountryPhoneDialogCountryKey"
        private const val EMAIL_KEY = "SelectCountryPhoneDialogEmailKey"
        private const val SHOW_EMAIL_KEY = "ShowEmailKey"
    }

    override val width: Float = dpToPx(320).toFloat()

    val vb by viewBinder(DialogSelectPhoneCountryBinding::bind)
    val vm by viewModels<SelectCountryVM>()
    /**
     * The adapter is lazy and belongs to the fragment, so a recreated view reuses the same adapter
     * and list.
     */
    val adapter by lazy {
        SelectCountryDialogAdapter { item ->
            setFragmentResult(TAG, bundleOf(COUNTRY_KEY to item))
            dismiss()
        }
    }

    // Read from the fragment arguments, shown by default
    private val showLoginEmail: Boolean by ArgumentDelegate(SHOW_EMAIL_KEY, true, Boolean::class.javaObjectType) { arguments }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the argument is false, the email button is removed from the layout rather than only
        // hidden.
        vb.btnLoginEmail.isGone = !showLoginEmail
        vb.countryList.addItemDecoration(SeparatorDecoration(resolveColor(R.color.white_10, requireContext()), drawAround = false))
        vb.countryList.adapter = adapter

        vb.btnLoginEmail.setOnClickListener { onLoginEmailClicked(this@SelectCountryPhoneDialog, it) }
        // Each edit sends the full current text, so clearing the field sends an empty string.
        vb.searchText.doAfterTextChanged { vm.changeSearch(it.toString()) }
        // The load runs in the view's lifecycle scope and is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.loadCountries()
        }

        // Swallow touches so the list underneath can't be used while loading
        vb.loadingOverlay.setOnTouchListener { _, _ -> true }

        // Each new list goes through the countries setter, which dispatches the row updates.
        vm.countries.observe(viewLifecycleOwner, { it }) { adapter.countries = it }

        vm.loading.observe(viewLifecycleOwner, { it }) {
            // The overlay is shown only while loading is true, and it blocks touches on the list
            // underneath.
            vb.loadingOverlay.isGone = !it
        }
    }
}
