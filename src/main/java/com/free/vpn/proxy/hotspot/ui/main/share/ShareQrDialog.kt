/*
 * Shows a share dialog that renders a QR code in the background. The dialog is 320 dp wide, has no
 * title, and ignores taps outside it. Once the view exists, the close button is wired to dismiss
 * the dialog and `generateQrCode` shows the progress view. It then hands the fragment and its
 * binding to `renderQrCode` on an IO coroutine. Any rendering still running is cancelled in
 * `onDestroyView`, before the base class tears the view down.
 */
package com.free.vpn.proxy.hotspot.ui.main.share

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.ShareQrDialogBinding
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.renderQrCode
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ShareQrDialog(
    @JvmField val link: String = ""
) : BaseDialogFragment(R.layout.share_qr_dialog) {

    /**
     * The 320 dp width is converted to pixels once, when the fragment is constructed.
     */
    override val width: Number = dpToPx(320)

    private val vb by viewBinding(ShareQrDialogBinding::bind)

    /**
     * `cancelChildren` in `onDestroyView` leaves this scope's own job active, so a later
     * `generateQrCode` call can still launch into it.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Only outside taps are ignored; the close button still dismisses the dialog through
        // `dismiss`.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.btnClose.setOnClickListener { dismiss() }

        generateQrCode()
    }

    override fun onDestroyView() {
        // Runs before `super.onDestroyView` so that the render coroutine is cancelled while the
        // binding it was given still belongs to a live view.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    private fun generateQrCode() {
        with(vb) {
            // The progress view is made visible on the calling thread before the IO work starts;
            // `renderQrCode` gets both this dialog and the binding.
            progress.visibility = View.VISIBLE
            scope.launch {
                renderQrCode(this@ShareQrDialog, this@with)
            }
        }
    }
}
