/*
 * Shows one row per platform (iOS, macOS, Android and Windows), each with two buttons: one shares
 * that platform's download link through the system share chooser, and the other copies the link to
 * the clipboard. Both paths find the link the same way, from a per-platform key in
 * ConfigStore.prefs with a fixed fallback, so a stored value overrides the fallback. A copy also
 * logs a per-platform user action and leaves the pressed copy button as the only one in the copied
 * state. Screen launch is logged each time the fragment is created.
 */
package com.free.vpn.proxy.hotspot.ui.main.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.PlatformType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PlatformsUserAction
import com.free.vpn.proxy.hotspot.databinding.FragmentOtherBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OtherPlatformsFragment : Hilt_OtherPlatformsFragment(R.layout.fragment_other) {

    /**
     * These overrides set the inherited screen options: the title, a visible support icon, a
     * content width fraction of 0.75, and no account button or bottom support sheet.
     */
    override val titleResId = R.string.other_platforms
    override val showSupportIcon: Boolean = true
    override val tvContentWidthFraction: Float = 0.75f
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false

    private val vb by viewBinding(FragmentOtherBinding::bind)
    private val vm: OtherPlatformsVM by viewModels()

    /**
     * Hilt injects this when the fragment attaches, so it is set before any click listener can
     * run.
     */
    @Inject
    lateinit var clipManager: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MetricManager.userActionEvent(PlatformsUserAction.ScreenLaunch)
    }

    /**
     * The share buttons send the link without logging anything, while each copy button logs its
     * own platform action before copying.
     */
    override fun setUpViews() {
        vb.btnIos.setOnClickListener { openLink(PlatformType.IOS) }
        vb.btnMacos.setOnClickListener { openLink(PlatformType.MACOS) }
        vb.btnDroid.setOnClickListener { openLink(PlatformType.ANDROID) }
        vb.btnWindows.setOnClickListener { openLink(PlatformType.WINDOWS) }

        vb.btnIosCopy.setOnClickListener {
            MetricManager.userActionEvent(PlatformsUserAction.IosCopied)
            copy(PlatformType.IOS)
        }
        vb.btnMacosCopy.setOnClickListener {
            MetricManager.userActionEvent(PlatformsUserAction.MacCopied)
            copy(PlatformType.MACOS)
        }
        vb.btnDroidCopy.setOnClickListener {
            MetricManager.userActionEvent(PlatformsUserAction.AndroidCopied)
            copy(PlatformType.ANDROID)
        }
        vb.btnWindowsCopy.setOnClickListener {
            MetricManager.userActionEvent(PlatformsUserAction.WindowsCopied)
            copy(PlatformType.WINDOWS)
        }
    }

    /**
     * Looks up the link under the platform's key. getString returns the fallback when the key is
     * missing, and the elvis applies the same fallback if the call still yields null, so link is
     * never null. The link goes on the clipboard as a raw URI clip labelled "Share", and then the
     * button states are updated.
     */
    private fun copy(platformLink: PlatformType) {
        val link = when (platformLink) {
            PlatformType.ANDROID -> ConfigStore.prefs.getString(
                "android_link",
                "https://links.example/app/auth"
            ) ?: "https://links.example/app/auth"

            PlatformType.IOS -> ConfigStore.prefs.getString(
                "ios_link",
                "https://links.example/app/ios"
            ) ?: "https://links.example/app/ios"

            PlatformType.MACOS -> ConfigStore.prefs.getString(
                "mac_link",
                "https://links.example/mac"
            ) ?: "https://links.example/mac"

            PlatformType.WINDOWS -> ConfigStore.prefs.getString(
                "windows_link",
                "https://links.example/windows"
            ) ?: "https://links.example/windows"
        }
        // newRawUri stores a Uri, not plain text. Uri.parse does not validate its input, so a
        // malformed stored value is copied as it is.
        clipManager.setPrimaryClip(
            ClipData.newRawUri(
                "Share",
                Uri.parse(link)
            )
        )
        setButtonCopiedText(platformLink)
    }

    /**
     * Despite the name, this opens nothing directly: it runs the same lookup as copy and hands the
     * link to sendInviteBroadcast, which shows a share chooser. The keys and fallbacks here must
     * stay in step with copy.
     */
    private fun openLink(platformLink: PlatformType) {
        val link = when (platformLink) {
            PlatformType.ANDROID -> ConfigStore.prefs.getString(
                "android_link",
                "https://links.example/app/auth"
            ) ?: "https://links.example/app/auth"

            PlatformType.IOS -> ConfigStore.prefs.getString(
                "ios_link",
                "https://links.example/app/ios"
            ) ?: "https://links.example/app/ios"

            PlatformType.MACOS -> ConfigStore.prefs.getString(
                "mac_link",
                "https://links.example/mac"
            ) ?: "https://links.example/mac"

            PlatformType.WINDOWS -> ConfigStore.prefs.getString(
                "windows_link",
                "https://links.example/windows"
            ) ?: "https://links.example/windows"
        }
        sendInviteBroadcast(link)
    }

    /**
     * Builds an ACTION_SEND plain-text intent whose text is the msg_shared string, a space, then
     * the link. It starts that intent through a chooser titled with the same string, which
     * launches an activity; no broadcast is sent.
     */
    private fun sendInviteBroadcast(link: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            val referralText = getString(R.string.msg_shared) + " " + link
            putExtra(Intent.EXTRA_TEXT, referralText)
            type = "text/plain"
        }.let { intent ->
            val chooserIntent = Intent.createChooser(intent, getString(R.string.msg_shared))
            startActivity(chooserIntent)
        }
    }

    /**
     * Keeps exactly one copy button in the copied state: the pressed one is selected and shows
     * btn_copied, and every other button is deselected and reset to btn_copy. For example, copying
     * iOS and then Windows puts the iOS button back to its normal text.
     */
    private fun setButtonCopiedText(platformLink: PlatformType) {
        val buttons = listOf(
            vb.btnDroidCopy,
            vb.btnIosCopy,
            vb.btnMacosCopy,
            vb.btnWindowsCopy
        )
        val platformButton = when (platformLink) {
            PlatformType.ANDROID -> vb.btnDroidCopy
            PlatformType.IOS -> vb.btnIosCopy
            PlatformType.MACOS -> vb.btnMacosCopy
            PlatformType.WINDOWS -> vb.btnWindowsCopy
        }
        buttons.forEach { button ->
            button.isSelected = button == platformButton
            button.setText(if (button == platformButton) R.string.btn_copied else R.string.btn_copy)
        }
    }

}
