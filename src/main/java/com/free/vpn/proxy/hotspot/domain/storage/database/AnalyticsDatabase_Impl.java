/*
 * Room's concrete database for the analytics events. It creates the open helper that checks the
 * schema through RoomSchemaDelegate, and it tracks the single table AnalyticsEvents for
 * invalidation. It also hands out one AnalyticsDao, built on first use. clearAllTables empties
 * that same table.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.free.vpn.proxy.hotspot.AnalyticsDao;
import com.free.vpn.proxy.hotspot.RoomSchemaDelegate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /** Read by RoomSchemaDelegate; see AppDatabase. */
    public List<RoomDatabase.Callback> mCallbacks;
    /**
     * volatile, so a write to this field from one thread is seen by reads on any other thread.
     */
    public volatile SupportSQLiteDatabase mDatabase;
    private volatile AnalyticsDao _dao;

    @Override
    public AnalyticsDao dao() {
        // The first check skips the lock once the DAO exists. The second check, under the lock,
        // stops two threads that both saw null from building two DAOs.
        if (this._dao != null) {
            return this._dao;
        }
        synchronized (this) {
            if (this._dao == null) {
                this._dao = new AnalyticsDao(this);
            }
            return this._dao;
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The helper comes from the configured factory with the configured name. RoomOpenHelper
        // compares the identity hash given here with the one stored in the file when the database
        // opens.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomSchemaDelegate(this, 1, 0), "b4d3a3bbdf5b27434a81d4d33081feb5", "b4d3a3bbdf5b27434a81d4d33081feb5")).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. Only AnalyticsEvents is
        // observed, so observed queries on it re-run when it changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "AnalyticsEvents");
    }

    @Override
    public void clearAllTables() {
        // The false flag tells Room there are no foreign keys to handle while clearing.
        performClear(false, "AnalyticsEvents");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO needs no type converters, so its entry is an empty list.
        map.put(AnalyticsDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
