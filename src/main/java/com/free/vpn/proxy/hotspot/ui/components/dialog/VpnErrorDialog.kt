/*
 * Shows a one-button error dialog whose message is chosen from the VpnErrorType passed in, or
 * VpnServiceError if none is given. onCreate sets a no-title style before the dialog is built.
 * onViewCreated makes the OK button dismiss the dialog and fills in the message text.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.databinding.DialogVpnErrorBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class VpnErrorDialog(private val errorType: VpnErrorType = VpnErrorType.VpnServiceError) : BaseDialogFragment(R.layout.dialog_vpn_error) {

    /**
     * Two thirds of the base class's maxWidth, so a maxWidth of 900 gives 594.
     */
    override val width: Number = maxWidth * 0.66f

    private val vb by viewBinding(DialogVpnErrorBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_AppCompat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.btnOk.setOnClickListener {
            dismiss()
        }

        // Set message based on error type
        val message = when (errorType) {
            // Any type not listed, including the default VpnServiceError, falls through to the
            // generic service-failure string.
            VpnErrorType.NetworkUnavailable -> R.string.error_network_unavailable
            VpnErrorType.VpnPermissionDenied -> R.string.error_vpn_permission_denied
            VpnErrorType.CascadeServersLimitReached -> R.string.error_cascade_servers_limit
            VpnErrorType.CascadeConnectionTimeout -> R.string.error_cascade_servers_limit
            else -> R.string.error_vpn_service_failure
        }
        vb.message.setText(message)
    }

    companion object
}
