/*
 * Room's concrete database for the key-value settings. It builds the open helper, checked through
 * RoomSchemaDelegate, and it observes the single table KeyValuePair. It also creates one DAO on
 * first request, typed as FileStore. clearAllTables empties that same table.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.free.vpn.proxy.hotspot.FileStore;
import com.free.vpn.proxy.hotspot.KeyValuePairDao;
import com.free.vpn.proxy.hotspot.RoomSchemaDelegate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SettingsDatabase_Impl extends SettingsDatabase {
    /** Read by RoomSchemaDelegate; see AppDatabase. */
    public List<RoomDatabase.Callback> mCallbacks;
    public volatile SupportSQLiteDatabase mDatabase;
    /**
     * This field is typed as FileStore but holds a KeyValuePairDao, so callers reach only
     * FileStore's methods. volatile makes the finished object visible to every thread.
     */
    private volatile FileStore _keyValuePairDao;

    @Override
    public FileStore keyValuePairDao() {
        // This is double-checked locking. Once the DAO exists, the lock is skipped. Under the
        // lock, the second null check ensures only one DAO is ever built.
        if (this._keyValuePairDao != null) {
            return this._keyValuePairDao;
        }
        synchronized (this) {
            if (this._keyValuePairDao == null) {
                this._keyValuePairDao = new KeyValuePairDao(this);
            }
            return this._keyValuePairDao;
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The open helper uses the configured factory and file name. RoomOpenHelper checks the
        // given identity hash against the stored schema when the file opens.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomSchemaDelegate(this, 1, 2), "f1aab1fb633378621635c344dbc8ac7b", "f1aab1fb633378621635c344dbc8ac7b")).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views. Writes to KeyValuePair re-run the queries that
        // observe it.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "KeyValuePair");
    }

    @Override
    public void clearAllTables() {
        // Only KeyValuePair is cleared. The false flag says there are no foreign keys to handle.
        performClear(false, "KeyValuePair");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The entry is keyed by FileStore, the type that keyValuePairDao declares, and lists no
        // converters.
        map.put(FileStore.class, Collections.emptyList());
        return map;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
