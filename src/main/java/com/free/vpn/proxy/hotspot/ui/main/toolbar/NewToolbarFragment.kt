/*
 * Abstract base for fragments that describe their toolbar and screen look through overridable
 * properties: title, backgrounds, colors, icon and sheet flags, content gravity and width
 * fraction, and callbacks. In `onViewCreated`, the fragment is passed to a host activity that
 * implements `ToolbarFragmentListener`, before the base fragment's `onViewCreated` runs. It also
 * stores a focus-id action, which can only be set where a `ToolbarController` is in scope, and
 * which `setToolbarDownFocusId` forwards ids to.
 */
package com.free.vpn.proxy.hotspot.ui.main.toolbar

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ToolbarController
import com.free.vpn.proxy.hotspot.ToolbarFragmentListener
import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity
import com.free.vpn.proxy.hotspot.ui.base.NewBaseFragment
import com.free.vpn.proxy.hotspot.ui.components.dialog.LanguageSelectDialog

abstract class NewToolbarFragment : NewBaseFragment {

    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    /**
     * Stays null until `setToolbarDownFocusIdAction` is called; until then `setToolbarDownFocusId`
     * does nothing.
     */
    private var toolbarDownFocusId: ((Int) -> Unit)? = null

    open var toolbarElevation: Float = 0f

    @StringRes
    open val titleResId: Int? = null

    @DrawableRes
    open val backgroundDrawableRes: Int? = null

    @ColorRes
    open val backgroundColorRes: Int? = null

    @ColorRes
    open val toolbarBarBgColorId: Int? = null

    /**
     * Uses the toolbar bar color when a subclass sets one, otherwise `backgroundContentColor`.
     */
    @get:ColorRes
    open val statusBarColorId: Int
        get() = toolbarBarBgColorId ?: R.color.backgroundContentColor

    open val showLanguageChangeButton: Boolean = false
    open val showInfoIcon: Boolean = false
    open val showSupportIcon: Boolean = false
    open val showAccountButton: Boolean = false

    open val showToolbar: Boolean = true


    open val showBenefits: Boolean = false

    open val showBottomSupportSheet: Boolean = false
    open val blockNavCallback: Boolean = false

    open val tvContentGravity: Int = Gravity.START
    open val tvContentWidthFraction: Float = 1f

    open val supportCallback: (() -> Unit)? = null
    open val navButtonCallback: (() -> Unit)? = null
    open val showInfoCallback: ((View) -> Unit)? = null
    open val navRole: DrawerAction = DrawerAction.Drawer

    /**
     * The `ToolbarController` receiver means this can only be called inside such a scope; each
     * call replaces the earlier action.
     */
    fun ToolbarController.setToolbarDownFocusIdAction(action: (Int) -> Unit) {
        toolbarDownFocusId = action
    }

    fun setToolbarDownFocusId(id: Int) {
        toolbarDownFocusId?.invoke(id)
    }

    fun showLanguageChangeDialog() {
        // The dialog is added to the child fragment manager under a fixed tag and gets the no-op
        // language callback.
        LanguageSelectDialog(languageChangedCallback)
            .show(childFragmentManager, "LanguageSelectDialog")
    }

    /**
     * Nothing more to do: the activity recreates itself on the locale change (NewBaseActivity.observeLocaleChange).
     */
    val languageChangedCallback: () -> Unit = {}

    /**
     * The cast throws if the host activity is not a `NewBaseActivity`.
     */
    open val baseActivity: NewBaseActivity
        get() = requireActivity() as NewBaseActivity

    /**
     * The safe cast skips activities that do not implement the listener; the notification happens
     * before the base class's view setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as? ToolbarFragmentListener)?.onToolbarFragmentAttached(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
