package com.free.vpn.proxy.hotspot.ui.signup.dialog

import android.view.View
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DeviceExistsDialogBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * Shown when sign-up finds that this device already has an account: sign in runs
 * [onGotoWebLoginClicked], the other button [onGotoCabClicked]; each closes the dialog first.
 */
class DeviceExistsDialog(
    private val onGotoWebLoginClicked: () -> Unit = {},
    private val onGotoCabClicked: () -> Unit = {},
) : BaseDialogFragment(R.layout.device_exists_dialog) {

    override val width: Number = maxWidth - DimensionUtils.dpToPxFloat(40)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DeviceExistsDialogBinding.bind(view)
        binding.btnSignIn.setOnClickListener {
            dismiss()
            onGotoWebLoginClicked()
        }
        binding.btnRegister.setOnClickListener {
            dismiss()
            onGotoCabClicked()
        }
    }
}
