package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to VpnFragment: kind 0 is onVpnStateChanged, kind 1 is onServerUpdated
class VpnFragmentFunctionRef (
    boundReceiver: Any?,
    val kind: Int
) :
    FunctionReferenceImpl(
        1,
            boundReceiver,
        VpnFragment::class.java,if (kind==1)"onServerUpdated" else "onVpnStateChanged", if (kind==1)"onServerUpdated(Lcom/free/vpn/proxy/hotspot/data/model/vpn/Server;)V"else "onVpnStateChanged(Lcom/free/vpn/proxy/hotspot/ui/components/stateview/VpnState\$State;)V",0), Function1<Any?, Any?> {

    /**
     * Kind 0 needs a BoostViewState argument. Every other kind calls onServerUpdated and needs a
     * Server.
     */
    override operator fun invoke(p1: Any?) {
        when(kind){
            0->{(receiver as VpnFragment).onVpnStateChanged((p1 as BoostViewState))}
            else->{(receiver as VpnFragment).onServerUpdated((p1 as Server))}
        }

    }
}
