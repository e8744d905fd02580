/*
 * Asks the user to confirm before continuing into an assistant mode, and sets its title and
 * confirm button text from the mode it was given. The view binding exists only between
 * onCreateView and onDestroyView. onViewCreated wires the buttons and applies the mode texts.
 * Callers open the dialog through show, which also supplies the fragment tag.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.free.vpn.proxy.hotspot.AssistantMode
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogSupportConfirmBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class SupportConfirmDialog(
    private val type: AssistantMode = AssistantMode.Default,
    private val onContinueClicked: () -> Unit = {}
) : BaseDialogFragment() {
    private var binding: DialogSupportConfirmBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSupportConfirmBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // The width is 40 dp less than maxWidth. It is evaluated once, when the fragment object
    // is constructed.
    override val width: Number = maxWidth - DimensionUtils.dpToPxFloat(40)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The buttons and the title sit in the nullable included layout. If it is absent,
            // nothing is wired and the layout's own texts stay.
            val layout =
            this.layout?:return

            layout.btnClose.setOnClickListener { dismiss() }
            layout.btnOk.setOnClickListener {
                // The dialog is dismissed first, so the continuation runs after the dialog has
                // been asked to close.
                dismiss()
                onContinueClicked()
            }

            // Default keeps the texts from the layout. Web and Email use the same confirm button
            // string and differ only in the title.
            when(type){
                AssistantMode.Default -> {}
                AssistantMode.GPT -> {
                    layout.title.setText(getString(R.string.s51))
                    layout.btnOk.setText(getString(R.string.s59))
                }
                AssistantMode.Web -> {
                    layout.title.setText(getString(R.string.s46))
                    layout.btnOk.setText(getString(R.string.s63))
                }
                AssistantMode.Email -> {
                    layout.title.setText(getString(R.string.s53))
                    layout.btnOk.setText(getString(R.string.s63))
                }
            }
        }
    }

    companion object {
        /**
         * The caller's callback may return any value; wrapping it in a lambda discards that result
         * so it fits the () -> Unit parameter.
         */
        fun show(fragmentManager: FragmentManager, assistantMode: AssistantMode, onContinueClicked: () -> Any?) {
            SupportConfirmDialog(assistantMode) { onContinueClicked() }.show(fragmentManager, "SupportConfirmDialog")
        }
    }
}
