/*
 * Property delegate that builds a ViewBinding on the first read by calling viewBinder with the
 * owning object. Later reads return the same cached binding.
 */
package com.free.vpn.proxy.hotspot

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class p82<VB : ViewBinding>(
    private val viewBinder: (Any) -> VB
) : ConfigMarker2 {

    /**
     * Stays null until the first getValue and is never cleared in this class.
     */
    private var binding: VB? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): VB {
        val current = binding
        if (current == null) {
            val binder = viewBinder(thisRef)
            binding = binder
            return binder
        }
        return current
    }
}
