/*
 * Shows the app update prompt, built from the injected manager's update config, and installs a
 * downloaded package when the user accepts. onCreate tracks a show event. onViewCreated fills the
 * views, or dismisses when there is no config. The OK button leads to startUpdate, which acts only
 * when a downloaded file exists: it builds an ACTION_VIEW intent, stores pending-update values in
 * updateInfoPrefs, tracks the click, starts the installer and then dismisses. When there is no
 * file, the click does nothing and the dialog stays open.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.EventMarker2
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.UpdateManagerImpl
import com.free.vpn.proxy.hotspot.data.model.analytics.UpdateEvent
import com.free.vpn.proxy.hotspot.databinding.DialogUpdateMainBinding
import com.free.vpn.proxy.hotspot.putBooleanPreference
import com.free.vpn.proxy.hotspot.viewBinding
import com.ig.analytics.sdk.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateDialog : Hilt_UpdateDialog(R.layout.dialog_update_main) {

    /**
     * The field is declared as EventMarker2 but cast to UpdateManagerImpl at every use, so the
     * binding must provide that class or each cast throws ClassCastException.
     */
    @Inject
    lateinit var updateManager: EventMarker2

    private val vb by viewBinding(DialogUpdateMainBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is tracked on every fragment creation, even when onViewCreated later dismisses for
        // lack of a config; the event then carries whatever getUpdateConfig returns.
        Tracker.track(UpdateEvent("DIALOG_SHOW", config = (updateManager as UpdateManagerImpl).getUpdateConfig()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = (updateManager as UpdateManagerImpl).getUpdateConfig()
        if (config != null) {
            val layout = vb.layout
            layout.headerImage.setImageResource(R.drawable.logo_monetize)
            layout.title.text = config.title
            layout.description.text = config.description
            // A critical update hides the cancel button, which leaves OK as the only button.
            layout.btnCancel.isVisible = !config.critical
            layout.btnOk.setText(com.free.vpn.proxy.hotspot.R.string.btn_update)

            layout.btnOk.setOnClickListener {
                startUpdate()
            }

            layout.btnCancel.setOnClickListener {
                Tracker.track(UpdateEvent("DIALOG_CANCELED", config = config))
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    private fun startUpdate() {
        val file = (updateManager as UpdateManagerImpl).getDownloadedFile()
        if (file != null) {
            val intent: Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider", file
                )
                intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                intent.data = uri
            } else {
                intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.setDataAndType(
                    Uri.parse("${FILE_BASE_PATH}${file.absolutePath}"),
                    APP_INSTALL_PATH
                )
            }
            // Both values are written before startActivity, so they are stored before control
            // passes to the installer.
            ConfigStore.updateInfoPrefs.putBooleanPreference("waiting_update", true)
            ConfigStore.updateInfoPrefs.edit {
                // A fixed code is stored here rather than a value taken from the config.
                putInt("update_ver_code", 259)
            }
            Tracker.track(
                UpdateEvent(
                    "DIALOG_START_UPDATE_CLICKED",
                    config = (updateManager as UpdateManagerImpl).getUpdateConfig()
                )
            )
            // The intent is started from the host activity; if no app can handle it, startActivity
            // throws before dismiss runs.
            requireActivity().startActivity(intent)
            dismiss()
        }
    }

    /**
     * onUpdateClickListener lets code outside the class run startUpdate; it ignores v, and its
     * dialog argument must be non-null, because !! throws NullPointerException on null.
     */
    companion object {
        private const val FILE_BASE_PATH = "file://"
        private const val APP_INSTALL_PATH = "\"application/vnd.android.package-archive\""

        /** ClickRouter 16: btn_ok. */
        @JvmStatic
        fun onUpdateClickListener(dialog: UpdateDialog?, v: View?) = dialog!!.startUpdate()
    }
}
