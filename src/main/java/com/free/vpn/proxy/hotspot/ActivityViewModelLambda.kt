/*
 * Supplies either an activity's view model factory or its view model store on demand, chosen by a
 * fixed index.
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.ComponentActivity

internal class ActivityViewModelLambda : () -> Any {
    private val index: Int
    private val receiver: ComponentActivity

    constructor(receiver: ComponentActivity, index: Int) {
        this.index = index
        this.receiver = receiver
    }

    /**
     * Index 0 yields the default factory; any other index, such as 1, yields the store.
     */
    override fun invoke(): Any = when (index) {
        0 -> receiver.defaultViewModelProviderFactory
        else -> receiver.viewModelStore
    }
}
