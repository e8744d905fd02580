/*
 * Data key made of an owner, an optional tag and a kind, compared by value.
 */
package com.free.vpn.proxy.hotspot

data class CacheKey(
    val owner: KeyOwner,
    val tag: String?,
    val kind: KeyKind,
) : BaseKey()
