package com.free.vpn.proxy.hotspot

/**
 * Points the toolbar buttons' down focus (TV remotes) at the view with the given id on the
 * attached screen.
 */
class ToolbarDownFocusAction(private val controller: ToolbarController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        val toolbar = controller.toolbarLayout
        listOf(toolbar.btnNav, toolbar.btnInfo, toolbar.btnBenefitsInfo, toolbar.btnSelectLanguageTb,
            toolbar.btnSupportMenu, toolbar.btnAcc).forEach { it.nextFocusDownId = id }
    }
}
