package com.free.vpn.proxy.hotspot.ui.components.dialog.update

import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogReferralBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

/** The referral notice the paywall shows while "ref_dialog_show" is set; close and OK dismiss it. */
class ReferralDialog : BaseDialogFragment(R.layout.dialog_referral) {

    private val vb by viewBinding(DialogReferralBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnClose.setOnClickListener { dismiss() }
        vb.btnOk.setOnClickListener { dismiss() }
    }
}
