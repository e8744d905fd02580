package com.free.vpn.proxy.hotspot.ui.signup.dialog

import android.view.View
import com.free.vpn.proxy.hotspot.DevicesLimitClickListener
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogDevicesLimitBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * Shown when the account has reached its device limit: accept runs [onAccept] (the login screen
 * opens the account's web page to manage devices), cancel only closes.
 */
class DevicesLimitDialog(private val onAccept: () -> Unit = {}) :
    BaseDialogFragment(R.layout.dialog_devices_limit) {

    override val width: Number = maxWidth - DimensionUtils.dpToPxFloat(40)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogDevicesLimitBinding.bind(view)
        binding.btnAccept.setOnClickListener(DevicesLimitClickListener(this, 0))
        binding.btnCancel.setOnClickListener(DevicesLimitClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(dialog: DevicesLimitDialog, v: View) {
            dialog.dismiss()
            dialog.onAccept()
        }

        @JvmStatic
        fun onSecondaryClick(dialog: DevicesLimitDialog, v: View) {
            dialog.dismiss()
        }
    }
}
