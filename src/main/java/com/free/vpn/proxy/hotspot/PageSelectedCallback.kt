package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment

/**
 * One-argument callback whose behaviour [kind] picks; [receiver] is the object it acts on.
 */
class PageSelectedCallback(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The support chat's unread count goes onto the support sheet's badge.
            1 -> (receiver as SupportBottomSheetFragment).vb.supportMenu.badge.setBadgeCounter((value as Int?) ?: 0)
            else -> throw AssertionError(kind)
        }
        return Unit
    }
}
