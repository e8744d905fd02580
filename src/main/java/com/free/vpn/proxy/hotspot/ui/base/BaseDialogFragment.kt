package com.free.vpn.proxy.hotspot.ui.base

import android.content.res.Resources
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The app's dialogs: the content comes from the given layout, and a dialog that sets width gets
 * its window that wide (in px) once shown, its height following the content unless it sets height.
 */
abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int = 0) : DialogFragment(contentLayoutId) {

    open val width: Number? = null

    open val height: Number? = null

    /** The screen width in px; dialogs size themselves from it before they are attached. */
    val maxWidth: Float
        get() = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    /** The screen height in px. */
    val maxHeight: Float
        get() = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    /** Shows the dialog with its class name as the tag, as the callers that name a tag do. */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    override fun onStart() {
        super.onStart()
        width?.let {
            dialog?.window?.setLayout(it.toInt(), height?.toInt() ?: WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
