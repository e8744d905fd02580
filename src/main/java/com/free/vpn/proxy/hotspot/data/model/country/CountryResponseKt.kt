/*
 * Converts a country response to an entity, returning null when the name, dialing code or PNG flag
 * URL is missing at any level.
 */
@file:JvmName("CountryResponseKt")

package com.free.vpn.proxy.hotspot.data.model.country

fun CountryResponse.asEntity(): CountryEntity? {
    name ?: return null
    val name = this.name.name ?: return null
    idd ?: return null
    val mcc = this.idd.mcc ?: return null
    flags ?: return null
    val pngFlagUrl = this.flags.pngFlagUrl ?: return null
    return CountryEntity(
        name = name,
        code = mcc,
        flag = pngFlagUrl,
    )
}
