/*
 * Sizing happens in onStart because the dialog exists by then. The width goes to the dialog window
 * and the height to the sheet view. maxWidth and maxHeight give subclasses the full display size
 * in pixels to pick from.
 */
package com.free.vpn.proxy.hotspot.ui.websites

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with the given content layout; a sheet that sets width or height (px) gets that
 * size once shown, opened in full.
 */
abstract class BaseBottomSheetDialog(@LayoutRes contentLayoutId: Int) : BottomSheetDialogFragment(contentLayoutId) {

    /**
     * Null keeps the default size; a set value is cut to whole pixels, so 320.7 becomes 320.
     */
    open val width: Float? = null
    open val height: Float? = null

    val maxWidth: Float
        get() = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    val maxHeight: Float
        get() = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    override fun onStart() {
        super.onStart()
        // Any other dialog type is left unchanged.
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        width?.let { sheetDialog.window?.setLayout(it.toInt(), ViewGroup.LayoutParams.MATCH_PARENT) }
        // Without the standard sheet view, height and expansion are skipped, but a width already
        // set stays.
        val sheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        height?.let { sheet.layoutParams = sheet.layoutParams.apply { this.height = it.toInt() } }
        sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
