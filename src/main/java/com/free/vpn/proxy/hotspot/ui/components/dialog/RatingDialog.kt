/*
 * Prompts for a rating and closes as soon as the user picks one or taps the not-now button. A
 * "server_ip" argument is read into serverIp in onCreate.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogRatingBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class RatingDialog : BaseDialogFragment(R.layout.dialog_rating) {
    private val vb by viewBinding(DialogRatingBinding::bind)
    private var serverIp: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132082698)

        arguments?.let {
            // With no arguments or no such key, serverIp keeps an empty value.
            serverIp = it.getString("server_ip", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vb) {
            ratingbar.setOnRatingBarChangeListener { ratingBar, _, fromUser ->
                if (fromUser) {
                    // Only user touches act; setIsIndicator(true) locks the bar so no further
                    // change registers before the dialog goes away.
                    ratingBar.setIsIndicator(true)
                    dismiss()
                }
            }

            btnNotNow.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object
}
