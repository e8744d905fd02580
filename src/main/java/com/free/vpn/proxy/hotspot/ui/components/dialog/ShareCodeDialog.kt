/*
 * Shows a referral invite dialog for a share code and hands either the invite link or a longer
 * copy text to callbacks supplied by the caller. The link base is read from ConfigStore.prefs
 * once, when the fragment is constructed, and the code is appended to it as an inviteCode
 * parameter. After the view is inflated, postViewsCreated fills in the texts and wires the three
 * buttons, and each button closes the dialog.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.databinding.ShareCodeDialogBinding

class ShareCodeDialog(
    val shareCode: Long? = null,
    val onShareClicked: (link: String) -> Unit = {},
    val onCopyTextClicked: (text: String) -> Unit = {}
) : DialogFragment() {

    private var binding: ShareCodeDialogBinding? = null

    private val layoutResId = R.layout.share_code_dialog

    // A code of 0 is treated as "no code" and leaves the parameter empty
    private val shareLinkDisplay: String = (ConfigStore.prefs.getString(
        "invite_link",
        "https://invite.example/preland/registration_reward"
    ) ?: "https://invite-fallback.example/preland/registration_reward") +
        "?inviteCode=" + (shareCode.takeIf { it != 0L }?.toString() ?: "")

    // For example, with code 1234 the display link ends in ?inviteCode=1234, and this link then
    // adds &source=Referral&platform=Android. Share and Copy pass on this full form, while
    // subtitle2 shows only the shorter one.
    private val shareLinkFull =
        shareLinkDisplay + "&source=Referral&platform=Android"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView runs before this method and sets the binding, so it is present here.
        postViewsCreated(binding!!)
    }

    // Joins the first subtitle, the full link and the third subtitle with blank lines between
    // them, reading the view texts at the moment of the click.
    private fun createCopyText(): String =
        ViewUtils2.normalizeText(binding?.subtitle1?.text.toString()) + "\n\n" +
            shareLinkFull + "\n\n" +
            ViewUtils2.normalizeText(binding?.subtitle3?.text.toString())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog)
        // The FragmentManager re-creates the dialog (rotation, process restore) through the no-argument constructor,
        // without the code and the screen's share and copy actions, so it closes; the share button opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShareCodeDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        // The dialog is 360 dp wide and as tall as its content. With cancelling turned off, back
        // presses and outside taps leave it open, so only the buttons close it.
        dialog?.window?.setLayout(DimensionUtils.dpToPx(360), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        super.onResume()
    }

    private fun postViewsCreated(binding: ShareCodeDialogBinding) = binding.run {
        // The code is shown and highlighted only when it is positive; otherwise normalizeText
        // receives null.
        ViewUtils2.setTextWithHighlights(
            subtitle1,
            getString(R.string.s65) + " " +
                ViewUtils2.normalizeText(shareCode?.takeIf { it > 0 }?.toString()),
            ViewUtils2.normalizeText(shareCode?.takeIf { it > 0 }?.toString())
        )

        subtitle2.text = shareLinkDisplay
        btnClose.setOnClickListener { dismiss() }
        btnShare.setOnClickListener {
            onShareClicked(shareLinkFull)
            dismiss()
        }
        btnCopy.setOnClickListener {
            onCopyTextClicked(createCopyText())
            dismiss()
        }
    }
}
