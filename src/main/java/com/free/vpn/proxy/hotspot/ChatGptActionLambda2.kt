/*
 * Runs one of three chat screen actions on the given fragment, chosen by caseId: retrying,
 * toggling the empty placeholder, or opening the subscription screen.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import kotlin.jvm.internal.Lambda

class ChatGptActionLambda2(
    val fragment: ChatGptFragment,
    val caseId: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (caseId) {
            0 -> {
                fragment.onRetryClicked()
            }

            1 -> {
                // The placeholder is shown only while the chat has no items.
                fragment.vb.emptyPlaceholder.visibility =
                    if (fragment.chatAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }

            else -> {
                // Every caseId other than 0 and 1 lands here and records the trial-expired popup
                // as the launch origin; a null mainActivity throws.
                NavigationUtils.navigate(
                    fragment,
                    fragment.mainActivity!!.openSubscriptions(SbsScreenLaunchOrigin.GptTrialExpiredPopup),
                    null
                )
            }
        }
    }

}
