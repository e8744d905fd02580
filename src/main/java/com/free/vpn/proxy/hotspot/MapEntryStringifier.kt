package com.free.vpn.proxy.hotspot

/** Formats a single entry of [map] for the map's string form. */
internal class MapEntryStringifier(val map: BaseMap) : (Map.Entry<Any?, Any?>) -> CharSequence {
    /**
     * Delegates to BaseMap so each entry matches the map's own string form.
     */
    override fun invoke(it: Map.Entry<Any?, Any?>): CharSequence = BaseMap.`_access$toString`(map, it)
}
