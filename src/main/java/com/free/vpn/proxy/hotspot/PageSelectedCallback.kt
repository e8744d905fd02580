package com.free.vpn.proxy.hotspot

import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import kotlinx.coroutines.launch

/**
 * One-argument callback whose behaviour [kind] picks; [receiver] is the object it acts on.
 */
class PageSelectedCallback(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The support chat's unread count goes onto the support sheet's badge, preview and Start chat.
            1 -> (receiver as SupportBottomSheetFragment).run { viewLifecycleOwner.lifecycleScope.launch(block = SupportBadgeUpdater(this, (value as Int?) ?: 0)) }
            else -> throw AssertionError(kind)
        }
        return Unit
    }
}
