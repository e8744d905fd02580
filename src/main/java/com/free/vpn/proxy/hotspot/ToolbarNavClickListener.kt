/*
 * Handles toolbar navigation clicks in one of two ways, and the two constructors differ only in
 * argument order, which selects the kind. Kind 0 runs SwitchLambda2 with the view model's
 * activity. Kind 1 runs the fragment's optional callback and then the view model's nav callback.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment

class ToolbarNavClickListener private constructor(
    val kind: Int,
    val fragment: NewToolbarFragment,
    val viewModel: ToolbarController
) : View.OnClickListener {

    constructor(viewModel: ToolbarController, fragment: NewToolbarFragment) : this(0, fragment, viewModel)
    constructor(fragment: NewToolbarFragment, viewModel: ToolbarController) : this(1, fragment, viewModel)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                ContextUtils.runWith(
                    viewModel.activity,
                    SwitchLambda2(15, fragment, viewModel)
                )
            }
            else -> {
                val navButtonCallback = fragment.navButtonCallback
                if (navButtonCallback != null) {
                    navButtonCallback.invoke()
                }
                // When blockNavCallback is set, only the fragment's own callback runs and navRole
                // is not passed on.
                if (!fragment.blockNavCallback) {
                    viewModel.navCallback.invoke(fragment.navRole)
                }
            }
        }
    }
}
