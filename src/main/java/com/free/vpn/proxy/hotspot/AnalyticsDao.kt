package com.free.vpn.proxy.hotspot

import androidx.room.RoomDatabase

/** The DAO of the analytics events database (table AnalyticsEvents). */
class AnalyticsDao(@JvmField val database: RoomDatabase)
