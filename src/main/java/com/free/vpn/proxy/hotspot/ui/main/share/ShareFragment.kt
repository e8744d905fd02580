/*
 * Presents the invitation-code screen, with three instruction steps, a copy control for the code
 * and a share button that opens ShareCodeDialog. The code comes from ShareVM, and a code of 0
 * hides the third step together with its copy control. Copy actions put the code, or the dialog's
 * text, on the clipboard as plain text and show a confirmation, while sharing goes through the
 * chooser in shareIntent. Screen launch, share taps and code copies are each logged as user
 * actions.
 */
package com.free.vpn.proxy.hotspot.ui.main.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.ShareUserAction
import com.free.vpn.proxy.hotspot.databinding.FragmentShareBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.highlightSubstring
import com.free.vpn.proxy.hotspot.isTablet
import com.free.vpn.proxy.hotspot.setHighlightedText
import com.free.vpn.proxy.hotspot.showMessage
import com.free.vpn.proxy.hotspot.ui.components.dialog.ShareCodeDialog
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShareFragment : Hilt_ShareFragment(R.layout.fragment_share) {

    override val titleResId = R.string.share_title
    override val showSupportIcon: Boolean = true
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false

    private val vb by viewBinding(FragmentShareBinding::bind)
    private val vm: ShareVM by viewModels()

    @Inject
    lateinit var clipboardManager: ClipboardManager

    /**
     * Picks the large background on tablets. Because requireContext throws when no context is
     * attached, this must only be read while the fragment is attached.
     */
    override val backgroundDrawableRes: Int
        get() = if (requireContext().isTablet) R.drawable.bg_share_fr_large else R.drawable.bg_share_fr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MetricManager.userActionEvent(ShareUserAction.ScreenLaunch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Steps one and two highlight the listed string parts in white, while step three
        // highlights the code itself inside its sentence.
        vb.stepsSection.apply {
            section1Text.setHighlightedText(
                R.color.white,
                R.string.invitation_code_section1_text,
                R.string.invitation_code_section1_text_part2,
                R.string.invitation_code_section1_text_part3,
                R.string.invitation_code_section1_text_part4,
            )
            section2Text.setHighlightedText(
                R.color.white,
                R.string.invitation_code_section2_text,
                R.string.invitation_code_section2_text_par2
            )
            // The step text is built even when the code is 0, but step three is then hidden below.
            // For example, code 123 gives the step text, a space and 123, with "123" highlighted.
            val section3Val = (getString(R.string.invitation_code_section3_text)
                    + " " + vm.invitationCode)
            section3Text.highlightSubstring(section3Val, vm.invitationCode.toString())
            // A code of 0 means there is nothing to show, so the step text, its copy button and
            // its picture are hidden together. Nothing here makes them visible again.
            if (vm.invitationCode == 0L) {
                section3Text.visibility = View.GONE
                copy.visibility = View.GONE
                pic3.visibility = View.GONE
            }
        }
        vb.btnShareNow.setOnClickListener {
            MetricManager.userActionEvent(ShareUserAction.ShareNow)
            // The dialog gets the current code. Its share action goes through shareIntent and its
            // copy action puts the text on the clipboard.
            ShareCodeDialog(vm.invitationCode,
                onShareClicked = { shareIntent(it) },
                onCopyTextClicked = {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, it))
                    showMessage(R.string.copied)
                },
            ).show(childFragmentManager, "ShareCodeDialog")
        }
        // Copies only the digits of the code, with no surrounding text and a null clip label.
        vb.stepsSection.copy.setOnClickListener {
            MetricManager.userActionEvent(ShareUserAction.CodeCopied)
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    null,
                    vm.invitationCode.toString()
                )
            )
            showMessage(R.string.copied)
        }
        setDrawerRightFocusId(vb.btnShareNow.id)
        setToolbarDownFocusId(vb.btnShareNow.id)
    }

    /**
     * Shares any given text as plain text through a chooser, and is called from the dialog's share
     * callback. Assigning flags replaces any earlier flags with only the read-URI grant.
     */
    fun shareIntent(link: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }.apply {
            // Create intent to show chooser
            val chooser = Intent.createChooser(this, null)
            // Try to invoke the intent.
            startActivity(Intent.createChooser(chooser, "Example Invite"))
        }
    }

    private fun shareQrCode(link: String) {
        ShareQrDialog(link).show(childFragmentManager, "ShareQrDialog")
    }
}
