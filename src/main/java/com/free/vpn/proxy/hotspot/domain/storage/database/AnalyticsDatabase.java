package com.free.vpn.proxy.hotspot.domain.storage.database;

import androidx.room.RoomDatabase;

import com.free.vpn.proxy.hotspot.AnalyticsDao;

/** The queue of analytics events (".analytics_db", table AnalyticsEvents). */
public abstract class AnalyticsDatabase extends RoomDatabase {
    public abstract AnalyticsDao dao();
}
