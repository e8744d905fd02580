package com.free.vpn.proxy.hotspot

import androidx.fragment.app.FragmentActivity
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment

/* Actions of the support sheet: write a mail or open the support page. */
class SupportSheetAction(
    private val fragment: SupportBottomSheetFragment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> fragment.sendMail()
            else -> {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                val activity: FragmentActivity = fragment.requireActivity()
                ActivityUtils.openUrl(activity, "https://help.example/")
            }
        }
    }
}
