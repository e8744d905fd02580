package com.free.vpn.proxy.hotspot.ui.base

import android.content.res.Resources
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * The app's dialogs: the content comes from the given layout, and a dialog that sets width gets
 * its window that wide (in px) once shown, its height following the content.
 */
abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int = 0) : DialogFragment(contentLayoutId) {

    open val width: Number? = null

    /** The screen width in px; dialogs size themselves from it before they are attached. */
    val maxWidth: Float
        get() = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    override fun onStart() {
        super.onStart()
        width?.let { dialog?.window?.setLayout(it.toInt(), WindowManager.LayoutParams.WRAP_CONTENT) }
    }
}
