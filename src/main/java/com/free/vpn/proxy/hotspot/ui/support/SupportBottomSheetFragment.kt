/*
 * Shows the support bottom sheet, which offers a support chat, a refund request and two fallback
 * contact buttons. Tapping chat or refund shows the fallback buttons right away and saves a
 * "show_issue_button" preference, so onResume shows them again on later visits. The refund row
 * follows the login state, both at view creation and from the account flow. The fallback buttons
 * open a confirmation dialog in Email or Web mode, and sendMail builds a mail intent whose subject
 * carries app, OS, device and user details. The host sheet's slide offset changes the header arrow
 * icon.
 */
package com.free.vpn.proxy.hotspot.ui.support

import com.free.vpn.proxy.hotspot.prefs
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AssistantMode
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.FunctionObserver
import com.free.vpn.proxy.hotspot.IndexedFlow
import com.free.vpn.proxy.hotspot.PageSelectedCallback
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.SupportSheetAction
import com.free.vpn.proxy.hotspot.concat
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.ZendeskSupportManager
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SupportAction
import com.free.vpn.proxy.hotspot.databinding.FragmentSupportMenuBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.components.dialog.SupportConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zendesk.support.request.RequestActivity

@AndroidEntryPoint
class SupportBottomSheetFragment :
    Hilt_SupportBottomSheetFragment(R.layout.fragment_support_menu) {

    val vb by ViewUtils2.viewBinding(this, FragmentSupportMenuBinding::bind)

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var supportProvider: SupportProvider

    companion object {
        private const val MAILTO_PATTERN = "mailto:"
        private const val DEVICE_ID_PATTERN = "deviceId:"
        private const val MAIL_TITLE_PATTERN = "FastOrange Android: %s, %s, %s, %s"
        private const val UNAUTHORIZED_USER = "Unauthorized User"
    }

    /**
     * The saved flag defaults to false, so a user who has never tapped chat or refund sees neither
     * fallback button; once it is set, both buttons stay visible on every later resume.
     */
    override fun onResume() {
        super.onResume()
        vb.btnChatIssue.visibility =
            if (settings.prefs.getBoolean("show_issue_button", false)) View.VISIBLE
            else View.GONE
        vb.btnChatIssueEmail.visibility =
            if (settings.prefs.getBoolean("show_issue_button", false)) View.VISIBLE
            else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This collection is bound to the fragment's lifecycle scope, not the view's, so it runs
        // until the fragment itself is destroyed.
        // The refund row follows the login state (hidden on tablets and for logged-out users).
        IndexedFlow(settings.accountFlow, 16)
            .onEach { isLoggedIn ->
                vb.tvRefund.visibility =
                    if (DimensionUtils.isTablet() || isLoggedIn != true) View.INVISIBLE else View.VISIBLE
            }
            .launchIn(lifecycleScope)

        vb.run {
            // The buttons are shown directly because onResume does not run again while the sheet
            // stays open, and the flag is saved so the next resume shows them too.
            btnStartChat.setOnClickListener {
                MetricManager.userActionEvent(SupportAction.StartChatClicked)
                btnChatIssue.visibility = View.VISIBLE
                btnChatIssueEmail.visibility = View.VISIBLE
                settings.prefs.edit {
                    putBoolean("show_issue_button", true)
                }
                MetricManager.trackSupportEvent("Start chat")
                supportProvider.openSupport(requireActivity())
            }

            tvRefund.setOnClickListener {
                MetricManager.userActionEvent(SupportAction.RefundMainClicked)
                btnChatIssue.visibility = View.VISIBLE
                btnChatIssueEmail.visibility = View.VISIBLE
                settings.prefs.edit {
                    putBoolean("show_issue_button", true)
                }
                MetricManager.trackSupportEvent("Support refund")
                // The cast assumes the injected provider is the Zendesk manager, since appVersion,
                // contactType, buildRequestSubject and settingsRepository come from that type.
                with(supportProvider as ZendeskSupportManager) {
                    requireActivity().let {
                        val tags = arrayOf(
                            "Panda Support",
                            "Android",
                            appVersion,
                            contactType,
                            "refund"
                        ).toList()
                        // The Zendesk request form opens with a subject and tags and no chat; it
                        // reuses the same builder call to show the finished config on the
                        // activity.
                        RequestActivity.builder()
                            .withRequestSubject(buildRequestSubject())
                            .withTags(
                                if (settingsRepository.getGeneralSubscription()?.isLifetime() == true) {
                                    tags + "lifetime"
                                } else {
                                    tags
                                }
                            )
                            .config()
                            .let { c ->
                                RequestActivity.builder()
                                    .show(it, c)
                            }
                    }
                }
            }

            btnChatIssue.setOnClickListener {
                MetricManager.userActionEvent(SupportAction.ChatDoesntWorkClicked)
                onIssueClicked()
            }

            btnChatIssueEmail.setOnClickListener {
                MetricManager.userActionEvent(SupportAction.ContactUsEmailClicked)
                onEmailIssueClicked()
            }

            // This sets the row at once from the current login state, before the flow above emits,
            // so the row does not flash in the wrong state; tablets always get INVISIBLE, which
            // keeps the row's space.
            tvRefund.visibility =
                if (DimensionUtils.isTablet() || !settings.isLoggedIn()) View.INVISIBLE else View.VISIBLE
            // The safe call means a tap on the header does nothing when mainActivity is null;
            // otherwise the host toggles the sheet between open and closed.
            supportMenu.root.setOnClickListener {
                mainActivity?.changeBottomSheetStatus()
            }

            supportProvider.liveData.observe(
                viewLifecycleOwner,
                FunctionObserver(PageSelectedCallback(this@SupportBottomSheetFragment, 1), 3)
            )
        }
    }

    /**
     * Both fallback buttons share this dialog path and differ only in the AssistantMode passed and
     * the action built for this fragment.
     */
    private fun onEmailIssueClicked() {
        SupportConfirmDialog.show(
            fragmentManager = requireActivity().supportFragmentManager,
            assistantMode = AssistantMode.Email,
            SupportSheetAction(this, 0)
        )
    }

    private fun onIssueClicked() {
        SupportConfirmDialog.show(
            fragmentManager = requireActivity().supportFragmentManager,
            assistantMode = AssistantMode.Web,
            SupportSheetAction(this, 1)
        )
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * A blank email falls back to UNAUTHORIZED_USER. The four %s slots are filled in order: app
     * version, OS version, "deviceId:" followed by the device id, and the user name.
     */
    fun sendMail() {
        val email = settings.email
        val userName = if (StringUtils.isBlank(email)) UNAUTHORIZED_USER else email
        val deviceId = concat(
            DEVICE_ID_PATTERN, ViewUtils2.deviceId(requireContext())
        )
        val title = MAIL_TITLE_PATTERN.format(
            DimensionUtils.appVersion(),
            ViewUtils2.osVersion(requireContext()),
            deviceId,
            userName
        )

        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; the recipient
        // goes in EXTRA_EMAIL rather than in the URI.
        val mailToIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(MAILTO_PATTERN)
            putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
            putExtra(Intent.EXTRA_SUBJECT, title)
        }
        // Checking resolveActivity first keeps startActivity from throwing
        // ActivityNotFoundException on devices with no mail client; a toast warns the user
        // instead.
        if (mailToIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(mailToIntent)
        } else {
            ViewUtils2.showToast(this, R.string.warn_mail_client_not_found)
        }
    }

    /**
     * An offset of 0.1 or more gives the white arrow and anything below gives the default arrow;
     * for example, 0.05 keeps ic_arrow_up and 0.1 switches to ic_arrow_up_white.
     */
    fun onSlidingOffsetChanged(offset: Float) {
        vb.supportMenu.arrow.setImageResource(
            if (offset >= 0.1f) {
                R.drawable.ic_arrow_up_white
            } else {
                R.drawable.ic_arrow_up
            }
        )
    }
}
