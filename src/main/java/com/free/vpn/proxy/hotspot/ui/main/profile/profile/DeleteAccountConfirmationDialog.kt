package com.free.vpn.proxy.hotspot.ui.main.profile.profile

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogDeleteUserConfirmationBinding
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.viewBinding2
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class DeleteAccountConfirmationDialog(
    private val confirmCallback: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_delete_user_confirmation) {

    private val vb by viewBinding2(DialogDeleteUserConfirmationBinding::bind)

    override val width: Number = 320.dp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FragmentManager re-creates the dialog (rotation, process restore) through the no-argument constructor,
        // without the profile screen's callback, so it closes; the delete-account button opens it again.
        if (savedInstanceState != null) dismiss()
    }

    // Back press and outside taps cannot close the dialog, so only the two buttons (or a re-creation, above) end it.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply { setCancelable(false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vb) {
            btnOk.setOnClickListener {
                // The callback runs before dismiss and only from OK; Cancel closes the dialog
                // without calling it.
                confirmCallback()
                dismiss()
            }

            btnCancel.setOnClickListener {
                dismiss()
            }
        }

    }

    companion object
}
