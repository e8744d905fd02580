package com.free.vpn.proxy.hotspot

import io.reactivex.functions.Consumer

/** An Rx callback that hands each value to [block] (an order-status tracker); [id] tells the callback sites apart. */
class FunctionHelpers(private val block: (Any) -> Unit, val id: Int) : Consumer<Any> {
    override fun accept(value: Any) = block(value)
}
