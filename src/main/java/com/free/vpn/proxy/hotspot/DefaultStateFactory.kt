/*
 * Supplies a fresh initial screen state each time it is invoked: a default boost view, no VIP
 * status, and the last two fields null.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus

object DefaultStateFactory   : Function0<ScreenState>
{
    override fun invoke(): ScreenState
    {
        return ScreenState(
            BoostViewState(),
            VipStatus.None,
            null,
            null
        )
    }
}
