/*
 * Pairs an optional descriptor with its list of parameter entries, exposed read-only.
 */
package com.free.vpn.proxy.hotspot

internal class ParameterBundle(
    val descriptor: MapWrapper?,
    parametersInfo: ArrayList<Any?>
) {
    val parameters: List<Any?> = parametersInfo
}
