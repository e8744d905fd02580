/*
 * Supplies the share screen's invite code and a referral link, recomputing both on every read from
 * the current account flow value, stored preferences and the general subscription.
 */
package com.free.vpn.proxy.hotspot.ui.main.share

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.toLongOrDefault

class ShareVM(
    private val settings: AppSettings
) : ViewModel() {

    /**
     * A missing account or a null code gives 0.
     */
    val invitationCode: Long
        get() = settings
            .getAccountFlow()
            .value
            ?.inviteCode
            ?: 0L

    val alternativeShareLink: String
        get() {
            val prefs = ConfigStore.prefs
            // A missing or null preference falls back to the built-in base link. With no
            // subscription or no order ref, the query ends in an empty `ref_id=`.
            return (prefs.getString("share_ref_link", "https://referral.example/preland/registration_referral")
                ?: "https://referral.example/preland/registration_referral") + "?source=Referral&platform=Android&ref_id=${(settings.getGeneralSubscription()?.orderRef ?: "")}"
        }
}
