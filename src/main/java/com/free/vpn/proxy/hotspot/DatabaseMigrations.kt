/*
 * Gives the database migration steps fixed names in version order, so a caller can pass them one
 * after another without importing each constant. The field names count the steps, while each
 * constant's suffix gives the versions it goes from and to. Every step starts at the version where
 * the previous one ends, so the chain has no gap.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.domain.storage.database.COUNTRY_MIGRATION_31_32
import com.free.vpn.proxy.hotspot.domain.storage.database.MIGRATION_21_22
import com.free.vpn.proxy.hotspot.domain.storage.database.ORDERS_MIGRATION_22_23
import com.free.vpn.proxy.hotspot.domain.storage.database.ORDERS_MIGRATION_24_25
import com.free.vpn.proxy.hotspot.domain.storage.database.ORDERS_MIGRATION_26_27
import com.free.vpn.proxy.hotspot.domain.storage.database.ORDERS_MIGRATION_32_33
import com.free.vpn.proxy.hotspot.domain.storage.database.ORDERS_MIGRATION_33_34
import com.free.vpn.proxy.hotspot.domain.storage.database.SERVERS_MIGRATION_23_24
import com.free.vpn.proxy.hotspot.domain.storage.database.SERVERS_MIGRATION_27_28
import com.free.vpn.proxy.hotspot.domain.storage.database.SERVERS_MIGRATION_28_29
import com.free.vpn.proxy.hotspot.domain.storage.database.SERVERS_MIGRATION_29_30
import com.free.vpn.proxy.hotspot.domain.storage.database.SERVERS_MIGRATION_30_31
import com.free.vpn.proxy.hotspot.domain.storage.database.SERVERS_MIGRATION_34_35
import com.free.vpn.proxy.hotspot.domain.storage.database.WEBSITES_MIGRATION_25_26

/** The app database's migrations, from version 21 to 35, one step each. */
object DatabaseMigrations {
    /**
     * The ordinal and the version pair move together: first goes from 21 to 22 and fourteenth from
     * 34 to 35, so the nth field starts at version 20 + n.
     */
    val first = MIGRATION_21_22
    val second = ORDERS_MIGRATION_22_23
    val third = SERVERS_MIGRATION_23_24
    val fourth = ORDERS_MIGRATION_24_25
    val fifth = WEBSITES_MIGRATION_25_26
    val sixth = ORDERS_MIGRATION_26_27
    val seventh = SERVERS_MIGRATION_27_28
    val eighth = SERVERS_MIGRATION_28_29
    val ninth = SERVERS_MIGRATION_29_30
    val tenth = SERVERS_MIGRATION_30_31
    val eleventh = COUNTRY_MIGRATION_31_32
    val twelfth = ORDERS_MIGRATION_32_33
    val thirteenth = ORDERS_MIGRATION_33_34
    val fourteenth = SERVERS_MIGRATION_34_35
}
