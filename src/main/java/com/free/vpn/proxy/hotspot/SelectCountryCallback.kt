package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectCountryCallback(
    @JvmField val dialog: SelectCountryPhoneDialog,
    @JvmField val kind: Int,
) : Function1<Any, Unit>, Lambda<Unit>(1) {

    /**
     * kind fixes the type of p1: 0 a chosen CountryItem, 1 the country list, any other value a
     * Boolean loading flag. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when(kind) {
            0 -> {
                dialog.setFragmentResult(
                    "SelectCountryPhoneDialog", bundleOf(
                        "SelectCountryPhoneDialogCountryKey" to (p1 as CountryItem)
                    )
                )
                dialog.dismiss()
            }
            1 -> {
                val countries = p1 as List<CountryItem>
                dialog.adapter.countries = countries
            }
            else -> {
                dialog.vb.loadingOverlay.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
            }
        }
    }
}
