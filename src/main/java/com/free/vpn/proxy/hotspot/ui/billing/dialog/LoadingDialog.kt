/*
 * Shows a small processing dialog whose title is read from the fragment arguments and falls back
 * to the processing string.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogProcessingBinding
import com.free.vpn.proxy.hotspot.toDpFloat
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class LoadingDialog : BaseDialogFragment(R.layout.dialog_processing) {
    companion object {
        const val TITLE_KEY: String = "title_key"
    }

    override val width: Float = 260.toDpFloat()
    private val vb by viewBinding(DialogProcessingBinding::bind)

    var title: String
        get() = arguments?.getString(TITLE_KEY) ?: ""
        set(value) {
            // Replaces the whole arguments bundle, so set the title before the dialog is shown.
            // Fragments reject new arguments once their state is saved.
            arguments = Bundle().apply { putString(TITLE_KEY, value) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val strDef = getString(R.string.processing)
        // An absent title shows the processing text here, while the getter returns an empty
        // string.
        vb.title.text = arguments?.getString(TITLE_KEY, strDef) ?: strDef
    }
}
