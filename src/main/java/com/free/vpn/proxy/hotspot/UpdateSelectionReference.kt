/*
 * Forwards each SbsListType it receives to holder.updateSelection.
 */
package com.free.vpn.proxy.hotspot

class UpdateSelectionReference(private val holder: TabSelectionHolder)
    : (SbsListType) -> Unit {
    override fun invoke(type: SbsListType) {
        holder.updateSelection(type)
    }
}
