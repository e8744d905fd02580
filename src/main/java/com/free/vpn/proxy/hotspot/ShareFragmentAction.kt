/*
 * Acts as a function object that takes the text to share, with actionType choosing the behaviour.
 * Type 0 logs a share click and passes the text to the fragment's share intent. Any other value
 * logs a copy action, puts the text on the clipboard and shows a toast.
 */
package com.free.vpn.proxy.hotspot

import android.content.ClipData
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.ShareUserAction
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment

internal class ShareFragmentAction(
    val shareFragment: ShareFragment,
    val actionType: Int,
) : (String) -> Unit {

    override fun invoke(shareText: String) {
        when (actionType) {
            0 -> {
                MetricManager.userActionEvent(ShareUserAction.ShareClicked)
                shareFragment.shareIntent(shareText)
            }
            else -> {
                MetricManager.userActionEvent(ShareUserAction.CopyInvitationText)
                // A null label gives an unlabelled plain-text clip.
                shareFragment.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, shareText))
                ViewUtils2.showToast(shareFragment, 2132018069)
            }
        }
    }
}
