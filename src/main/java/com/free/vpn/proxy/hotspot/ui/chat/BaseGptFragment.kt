/*
 * Sets up the shared toolbar and support options for the GPT chat screens, which subclass it and
 * supply a supportProvider. The overrides control what NewToolbarFragment shows: no account button
 * and no bottom support sheet, but a support icon whose callback is a ShowSupportDialogRef built
 * on this fragment. The navigation role is Back, and the content is centred horizontally at 0.4 of
 * the width.
 */
package com.free.vpn.proxy.hotspot.ui.chat

import android.view.Gravity
import com.free.vpn.proxy.hotspot.AssistantMode
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.ShowSupportDialogRef
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.TaskLambda
import com.free.vpn.proxy.hotspot.ui.components.dialog.SupportConfirmDialog
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment

abstract class BaseGptFragment : NewToolbarFragment {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override val titleResId: Int
        get() = 2132018925

    override val showAccountButton: Boolean = false
    override val supportCallback: (() -> Unit)? = ShowSupportDialogRef(this)
    override val showBottomSupportSheet: Boolean = false
    override val showSupportIcon: Boolean = true
    override val tvContentWidthFraction: Float
        get() = 0.4f
    override val tvContentGravity: Int
        get() = Gravity.CENTER_HORIZONTAL

    abstract val supportProvider: SupportProvider
    override val navRole: DrawerAction
        get() = DrawerAction.Back

    /**
     * Opens SupportConfirmDialog in GPT mode on the parent fragment manager, passing a lambda that
     * invokes a TaskLambda built from this fragment and 9.
     */
    fun showSupportConfirmDialog() {
        SupportConfirmDialog.Companion.show(
            parentFragmentManager,
            AssistantMode.GPT,
            { TaskLambda(this, 9).invoke() }
        )
    }

    companion object {
        const val SUPPORT_TAG_GPT: String = "chatGPT"
    }
}
