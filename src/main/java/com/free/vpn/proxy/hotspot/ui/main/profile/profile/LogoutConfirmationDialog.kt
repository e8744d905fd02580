package com.free.vpn.proxy.hotspot.ui.main.profile.profile

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogLogoutConfirmationBinding
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.viewBinding2
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class LogoutConfirmationDialog(
    private val confirmCallback: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_logout_confirmation) {

    private val vb by viewBinding2(DialogLogoutConfirmationBinding::bind)

    override val width: Number = 320.dp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FragmentManager re-creates the dialog (rotation, process restore) through the no-argument constructor,
        // without the profile screen's callback, so it closes; the logout button opens it again.
        if (savedInstanceState != null) dismiss()
    }

    // Not cancelable, so only the OK and Cancel buttons (or a re-creation, above) can close the dialog.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply { setCancelable(false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vb) {
            btnOk.setOnClickListener {
                // The callback fires only on OK and before dismiss; Cancel just closes the dialog.
                confirmCallback()
                dismiss()
            }

            btnCancel.setOnClickListener {
                dismiss()
            }
        }

    }
}
