/*
 * Maps a stored country row to ConfigEntry, passing code, flag and name positionally.
 */
@file:JvmName("CountryEntityKt")

package com.free.vpn.proxy.hotspot.data.model.country

import com.free.vpn.proxy.hotspot.ConfigEntry

fun CountryEntity.asModel() = ConfigEntry(
    code,
    flag,
    name,
)
