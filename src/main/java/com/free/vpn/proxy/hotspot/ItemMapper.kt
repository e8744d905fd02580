/*
 * Function object that maps each callable node through NodeUtils.mapNode.
 */
package com.free.vpn.proxy.hotspot

object ItemMapper : Function1<CallableNode, Any?> {

    override fun invoke(it: CallableNode): Any? {
        return NodeUtils.mapNode(it)
    }
}
