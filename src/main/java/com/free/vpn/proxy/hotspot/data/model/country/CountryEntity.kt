/*
 * Room table of countries keyed by common name, with lookup indices on code and name; rows are
 * built by CountryResponse.asEntity.
 */
package com.free.vpn.proxy.hotspot.data.model.country

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "countries",
    indices = [Index("code"), Index("name")]
)
data class CountryEntity(
    @PrimaryKey
    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "code")
    val code: String,

    @ColumnInfo(name = "flag")
    val flag: String,
)
