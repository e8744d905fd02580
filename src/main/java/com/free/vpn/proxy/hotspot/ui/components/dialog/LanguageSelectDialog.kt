/*
 * Lets the user pick between ChineseChinaLocale.INSTANCE and AppLanguage through LocaleUtils. When
 * the view is created, it colors the two titles to mark the locale in effect. Each button switches
 * the locale only if it differs, then dismisses. onLanguageChangedCallback fires only after a real
 * switch, so the caller can refresh its text without doing so when the user picks the language
 * already in use.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.hotspot.AppLanguage
import com.free.vpn.proxy.hotspot.ChineseChinaLocale
import com.free.vpn.proxy.hotspot.LocaleUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogLanguageSelectBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class LanguageSelectDialog(
    private val onLanguageChangedCallback: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_language_select) {
    private val vb by viewBinding(DialogLanguageSelectBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is added, so the request happens here,
        // before the layout is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentLang = LocaleUtils.getLocale()

        with(vb) {
            // The title of the active locale is black and the other is white_text. Any locale
            // other than AppLanguage, even one matching neither button, takes the else branch and
            // marks titleCn.
            if (currentLang == AppLanguage) {
                titleEng.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                titleCn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_text))
            } else {
                titleEng.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_text))
                titleCn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            btnCn.setOnClickListener {
                // The locale is read again at click time instead of reusing currentLang.
                val currentLocale = LocaleUtils.getLocale()

                if (currentLocale != ChineseChinaLocale.INSTANCE) {
                    LocaleUtils.setLocale(ChineseChinaLocale.INSTANCE)
                    onLanguageChangedCallback()
                }

                dismiss()
            }

            btnEng.setOnClickListener {
                val currentLocale = LocaleUtils.getLocale()

                if (currentLocale != AppLanguage) {
                    LocaleUtils.setLocale(AppLanguage)
                    onLanguageChangedCallback()
                }

                dismiss()
            }
        }
    }

}
