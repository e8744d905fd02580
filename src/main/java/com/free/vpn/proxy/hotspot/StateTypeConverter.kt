/*
 * Converts a type marker to a bound type by delegating to the check state's context.
 */
package com.free.vpn.proxy.hotspot

object StateTypeConverter : ColorResolver() {
    override fun convertType(state: TypeCheckState, type: EmptyMarker): BoundTypeMarker {
        return state.context.toBoundType(type)
    }
}
