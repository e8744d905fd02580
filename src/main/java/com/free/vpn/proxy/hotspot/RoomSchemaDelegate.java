/*
 * One Room open-helper delegate serves three databases, and every callback switches on
 * databaseIndex to pick that database's tables, casts and callback list. createAllTables issues
 * the CREATE statements and writes the identity row into room_master_table. dropAllTables removes
 * the same tables and then tells each registered callback about the destructive migration. onOpen
 * hands the open connection to the owning database before any callback hears of it.
 * onValidateSchema rebuilds the expected layout of each table in memory and compares it with what
 * TableInfo.read finds in the file, stopping at the first difference.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase_Impl;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase_Impl;
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/* Shared open-helper delegate: 0 = analytics database, 1 = app database, other = settings database. */
public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Fixed at construction, so one instance always applies the same schema; any value other than
     * 0 or 1, for example 2 or -1, takes the default branch. It must agree with the runtime class
     * of database, because each branch casts to one _Impl class and a mismatch throws
     * ClassCastException on first use.
     */
    public final int databaseIndex;
    /**
     * Owner whose mCallbacks list is notified by dropAllTables, onCreate and onOpen, and whose
     * mDatabase field onOpen fills in.
     */
    public final RoomDatabase database;

    /**
     * version goes unchanged to the base Delegate; only databaseIndex decides which branch the
     * overridden methods take.
     */
    public RoomSchemaDelegate(RoomDatabase database, int version, int databaseIndex) {
        super(version);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    /**
     * Every CREATE uses IF NOT EXISTS, so running this against a file that already holds the
     * tables does not fail. INSERT OR REPLACE on id 42 keeps room_master_table at a single
     * identity row even if it runs twice.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (this.databaseIndex) {
            case 0:
                // id is an AUTOINCREMENT primary key, so inserts may leave it out. The seven
                // columns here must match the seven that case 0 of onValidateSchema expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsEvents` (`name` TEXT NOT NULL, `projectId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4d3a3bbdf5b27434a81d4d33081feb5')");
                return;
            case 1:
                // The primary key is city alone, so rows are unique by city value rather than by
                // ip or guid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Servers` (`ip` TEXT NOT NULL, `guid` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `countryName` TEXT NOT NULL, `hoster` TEXT NOT NULL, `obsKey` TEXT NOT NULL, `config` TEXT NOT NULL, `group` TEXT NOT NULL, `subtype` TEXT NOT NULL, `isVip` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isPersonal` INTEGER NOT NULL, `optimal` INTEGER NOT NULL, `isRunning` INTEGER NOT NULL, `radius` INTEGER NOT NULL, `isTrial` INTEGER NOT NULL, `load` INTEGER NOT NULL, PRIMARY KEY(`city`))");
                // Keyed by orderId; originalAmount is the only REAL column and must stay REAL to
                // pass validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Orders` (`orderId` TEXT NOT NULL, `ssid` TEXT NOT NULL, `productId` TEXT NOT NULL, `productName` TEXT NOT NULL, `originalAmount` REAL NOT NULL, `status` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `processing` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `priceCohort` TEXT NOT NULL, `abTestLogic` TEXT NOT NULL, `payMethod` TEXT NOT NULL, `send` INTEGER NOT NULL, `datafeed_tracked` INTEGER NOT NULL, `from` TEXT NOT NULL, `promocode` INTEGER NOT NULL, `isTest` INTEGER NOT NULL, `isDiscount` INTEGER NOT NULL, `isNewYear` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SupportMessages` (`id` INTEGER NOT NULL, `message` TEXT NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // role and content are the only nullable columns; isError and isUiMessage carry
                // DEFAULT 0, which onValidateSchema mirrors with the default value "0".
                db.execSQL("CREATE TABLE IF NOT EXISTS `GptMessage` (`messageId` TEXT NOT NULL, `role` TEXT, `createdAt` INTEGER NOT NULL, `content` TEXT, `isError` INTEGER NOT NULL DEFAULT 0, `isUiMessage` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`messageId`))");
                // url is the key, while icon_url and title may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `websites` (`url` TEXT NOT NULL, `icon_url` TEXT, `title` TEXT, `added_at` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `flag` TEXT NOT NULL, PRIMARY KEY(`name`))");
                // Both index names and their columns must match the two TableInfo.Index entries
                // built for countries in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_countries_code` ON `countries` (`code`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_countries_name` ON `countries` (`name`)");
                // Created last, after the entity tables, so the identity row is written only once
                // all statements before it have succeeded.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd6fc921f851b8c945137e1f8cf3066d')");
                return;
            default:
                // value is stored as BLOB, and valueType sits beside it as an INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1aab1fb633378621635c344dbc8ac7b')");
                return;
        }
    }

    /**
     * Drops only the selected database's entity tables and leaves room_master_table in place. Each
     * registered callback then gets onDestructiveMigration with the same db; a null mCallbacks
     * skips the notice entirely.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        switch (this.databaseIndex) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `AnalyticsEvents`");
                RoomDatabase roomDatabase = this.database;
                List<RoomDatabase.Callback> list = ((AnalyticsDatabase_Impl) roomDatabase).mCallbacks;
                if (list != null) {
                    // size is read once, so a callback added while the loop runs is not called in
                    // this pass.
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((RoomDatabase.Callback) ((AnalyticsDatabase_Impl) roomDatabase).mCallbacks.get(i2)).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
            case 1:
                // Same six tables case 1 of createAllTables makes; SQLite drops the countries
                // indexes together with their table.
                db.execSQL("DROP TABLE IF EXISTS `Servers`");
                db.execSQL("DROP TABLE IF EXISTS `Orders`");
                db.execSQL("DROP TABLE IF EXISTS `SupportMessages`");
                db.execSQL("DROP TABLE IF EXISTS `GptMessage`");
                db.execSQL("DROP TABLE IF EXISTS `websites`");
                db.execSQL("DROP TABLE IF EXISTS `countries`");
                RoomDatabase roomDatabase2 = this.database;
                List<RoomDatabase.Callback> list2 = ((AppDatabase_Impl) roomDatabase2).mCallbacks;
                if (list2 != null) {
                    int size2 = list2.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        ((RoomDatabase.Callback) ((AppDatabase_Impl) roomDatabase2).mCallbacks.get(i4)).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
            default:
                // Single table for the default branch, followed by the same callback notice as the
                // other cases.
                db.execSQL("DROP TABLE IF EXISTS `KeyValuePair`");
                RoomDatabase roomDatabase3 = this.database;
                List<RoomDatabase.Callback> list3 = ((SettingsDatabase_Impl) roomDatabase3).mCallbacks;
                // This while loop walks the list exactly as the for loops in the other cases do,
                // indices 0 through size minus 1.
                int i5 = 0;
                if (list3 != null) {
                    int size3 = list3.size();
                    while (i5 < size3) {
                        ((RoomDatabase.Callback) ((SettingsDatabase_Impl) roomDatabase3).mCallbacks.get(i5)).onDestructiveMigration(db);
                        i5++;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs no SQL: RoomOpenHelper has already called createAllTables on a new file, so this only
     * relays onCreate to the owner's callbacks in list order.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase _db) {
        switch (this.databaseIndex) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                List<RoomDatabase.Callback> list = ((AnalyticsDatabase_Impl) roomDatabase).mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((RoomDatabase.Callback) ((AnalyticsDatabase_Impl) roomDatabase).mCallbacks.get(i2)).onCreate(_db);
                    }
                    return;
                }
                return;
            case 1:
                RoomDatabase roomDatabase2 = this.database;
                List<RoomDatabase.Callback> list2 = ((AppDatabase_Impl) roomDatabase2).mCallbacks;
                if (list2 != null) {
                    int size2 = list2.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        ((RoomDatabase.Callback) ((AppDatabase_Impl) roomDatabase2).mCallbacks.get(i4)).onCreate(_db);
                    }
                    return;
                }
                return;
            default:
                RoomDatabase roomDatabase3 = this.database;
                List<RoomDatabase.Callback> list3 = ((SettingsDatabase_Impl) roomDatabase3).mCallbacks;
                int i5 = 0;
                if (list3 != null) {
                    int size3 = list3.size();
                    while (i5 < size3) {
                        ((RoomDatabase.Callback) ((SettingsDatabase_Impl) roomDatabase3).mCallbacks.get(i5)).onCreate(_db);
                        i5++;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The owner receives _db in mDatabase and builds its invalidation tracker from it before any
     * callback runs, so each callback's onOpen sees an owner already bound to this connection.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase _db) {
        switch (this.databaseIndex) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                ((AnalyticsDatabase_Impl) roomDatabase).mDatabase = _db;
                ((AnalyticsDatabase_Impl) roomDatabase).internalInitInvalidationTracker(_db);
                // Reads the same field again; roomDatabase2 is the same object as roomDatabase.
                RoomDatabase roomDatabase2 = this.database;
                List<RoomDatabase.Callback> list = ((AnalyticsDatabase_Impl) roomDatabase2).mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((RoomDatabase.Callback) ((AnalyticsDatabase_Impl) roomDatabase2).mCallbacks.get(i2)).onOpen(_db);
                    }
                    return;
                }
                return;
            case 1:
                RoomDatabase roomDatabase3 = this.database;
                ((AppDatabase_Impl) roomDatabase3).mDatabase = _db;
                ((AppDatabase_Impl) roomDatabase3).internalInitInvalidationTracker(_db);
                // Same object as roomDatabase3; the loop below relays onOpen to every registered
                // callback.
                RoomDatabase roomDatabase4 = this.database;
                List<RoomDatabase.Callback> list2 = ((AppDatabase_Impl) roomDatabase4).mCallbacks;
                if (list2 != null) {
                    int size2 = list2.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        ((RoomDatabase.Callback) ((AppDatabase_Impl) roomDatabase4).mCallbacks.get(i4)).onOpen(_db);
                    }
                    return;
                }
                return;
            default:
                RoomDatabase roomDatabase5 = this.database;
                ((SettingsDatabase_Impl) roomDatabase5).mDatabase = _db;
                ((SettingsDatabase_Impl) roomDatabase5).internalInitInvalidationTracker(_db);
                // Same object as roomDatabase5, read again before the callback loop.
                RoomDatabase roomDatabase6 = this.database;
                List<RoomDatabase.Callback> list3 = ((SettingsDatabase_Impl) roomDatabase6).mCallbacks;
                int i5 = 0;
                if (list3 != null) {
                    int size3 = list3.size();
                    while (i5 < size3) {
                        ((RoomDatabase.Callback) ((SettingsDatabase_Impl) roomDatabase6).mCallbacks.get(i5)).onOpen(_db);
                        i5++;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Nothing is needed after migrations for any of the three databases, so no branch is taken.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * All three branches make the same DBUtil.dropFtsSyncTriggers call, so databaseIndex does not
     * change what happens before migrations.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (this.databaseIndex) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 1:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    /**
     * For each table, builds the expected TableInfo from column maps, a foreign-key set and an
     * index set, reads the live one with TableInfo.read, and compares them with equals. The first
     * mismatch returns false with an Expected/Found message and later tables go unchecked. true is
     * returned only after every table of the branch has matched.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashSet hashSet;
        TableInfo info;
        HashSet hashSet2;
        TableInfo info2;
        HashSet hashSet3;
        TableInfo info3;
        HashSet hashSet4;
        TableInfo info4;
        TableInfo info5;
        // These two locals are reused by several branches as scratch holders; each branch assigns
        // them before reading, so the initial nulls are never used.
        HashMap _columnsAnalyticsEvents = null;
        HashSet<TableInfo.Index> _indicesAnalyticsEvents = null;
        switch (this.databaseIndex) {
            case 0:
                // Capacity 7 matches the column count: six puts here plus id added through
                // putColumnAndCreateSet.
                HashMap<String, TableInfo.Column> _columnsAnalyticsEvents2 = new HashMap<>(7);
                // Column arguments are name, SQL type, notNull, primary-key position (0 means not
                // in the key, 1 the first key column), default value and origin; 1 marks the
                // column as defined by an entity.
                _columnsAnalyticsEvents2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsAnalyticsEvents2.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0, null, 1));
                _columnsAnalyticsEvents2.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                _columnsAnalyticsEvents2.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                _columnsAnalyticsEvents2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsAnalyticsEvents2.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                // id is the seventh column and has key position 1, matching its PRIMARY KEY in
                // createAllTables. The returned empty set is the expected foreign-key set.
                hashSet = putColumnAndCreateSet(_columnsAnalyticsEvents2, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
                _columnsAnalyticsEvents = _columnsAnalyticsEvents2;
                // AnalyticsEvents has no indexes, so an index on the live table would also fail
                // validation.
                _indicesAnalyticsEvents = new HashSet<>(0);
                info = new TableInfo("AnalyticsEvents", _columnsAnalyticsEvents, hashSet, _indicesAnalyticsEvents);
                TableInfo _existingAnalyticsEvents = TableInfo.read(_db, "AnalyticsEvents");
                // Equality covers table name, columns, foreign keys and indexes, so one changed
                // type, nullability, default or key position is enough to fail.
                if (!info.equals(_existingAnalyticsEvents)) {
                    // The message names the entity class and prints both layouts, which makes the
                    // differing column easy to spot.
                    return new RoomOpenHelper.ValidationResult(false, "AnalyticsEvents(com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEntity).\n Expected:\n" + info + "\n Found:\n" + _existingAnalyticsEvents);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            case 1:
                // 18 columns: 17 puts plus load added by the helper.
                HashMap<String, TableInfo.Column> _columnsServers = new HashMap<>(18);
                _columnsServers.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
                _columnsServers.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, 1));
                // city is the only column with key position 1, mirroring PRIMARY KEY(`city`).
                _columnsServers.put("city", new TableInfo.Column("city", "TEXT", true, 1, null, 1));
                _columnsServers.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                _columnsServers.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
                _columnsServers.put("hoster", new TableInfo.Column("hoster", "TEXT", true, 0, null, 1));
                _columnsServers.put("obsKey", new TableInfo.Column("obsKey", "TEXT", true, 0, null, 1));
                _columnsServers.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, 1));
                _columnsServers.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, 1));
                _columnsServers.put("subtype", new TableInfo.Column("subtype", "TEXT", true, 0, null, 1));
                _columnsServers.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, 1));
                _columnsServers.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
                _columnsServers.put("isPersonal", new TableInfo.Column("isPersonal", "INTEGER", true, 0, null, 1));
                _columnsServers.put("optimal", new TableInfo.Column("optimal", "INTEGER", true, 0, null, 1));
                _columnsServers.put("isRunning", new TableInfo.Column("isRunning", "INTEGER", true, 0, null, 1));
                _columnsServers.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
                _columnsServers.put("isTrial", new TableInfo.Column("isTrial", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = putColumnAndCreateSet(_columnsServers, "load", new TableInfo.Column("load", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesServers = new HashSet<>(0);
                // _existingServers holds the expected layout built here, and _existingServers2
                // holds the one read from _db.
                TableInfo _existingServers = new TableInfo("Servers", _columnsServers, hashSet7, _indicesServers);
                TableInfo _existingServers2 = TableInfo.read(_db, "Servers");
                if (!_existingServers.equals(_existingServers2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Servers(com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity).\n Expected:\n" + _existingServers + "\n Found:\n" + _existingServers2);
                }
                // 20 columns: 19 puts plus isNewYear added by the helper.
                HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<>(20);
                _columnsOrders.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
                _columnsOrders.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, 1));
                _columnsOrders.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                _columnsOrders.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, 1));
                // The type string must be "REAL" to match the originalAmount column declared in
                // createAllTables.
                _columnsOrders.put("originalAmount", new TableInfo.Column("originalAmount", "REAL", true, 0, null, 1));
                _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsOrders.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
                _columnsOrders.put("processing", new TableInfo.Column("processing", "TEXT", true, 0, null, 1));
                _columnsOrders.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("priceCohort", new TableInfo.Column("priceCohort", "TEXT", true, 0, null, 1));
                _columnsOrders.put("abTestLogic", new TableInfo.Column("abTestLogic", "TEXT", true, 0, null, 1));
                _columnsOrders.put("payMethod", new TableInfo.Column("payMethod", "TEXT", true, 0, null, 1));
                _columnsOrders.put("send", new TableInfo.Column("send", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("datafeed_tracked", new TableInfo.Column("datafeed_tracked", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
                _columnsOrders.put("promocode", new TableInfo.Column("promocode", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("isTest", new TableInfo.Column("isTest", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("isDiscount", new TableInfo.Column("isDiscount", "INTEGER", true, 0, null, 1));
                HashSet hashSet8 = putColumnAndCreateSet(_columnsOrders, "isNewYear", new TableInfo.Column("isNewYear", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesOrders = new HashSet<>(0);
                // As with Servers, _existingOrders is the expected layout and _existingOrders2 is
                // what the file holds.
                TableInfo _existingOrders = new TableInfo("Orders", _columnsOrders, hashSet8, _indicesOrders);
                TableInfo _existingOrders2 = TableInfo.read(_db, "Orders");
                if (!_existingOrders.equals(_existingOrders2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Orders(com.free.vpn.proxy.hotspot.data.storage.db.entity.OrderEntity).\n Expected:\n" + _existingOrders + "\n Found:\n" + _existingOrders2);
                }
                // Three columns, with id as the integer key at position 1.
                HashMap<String, TableInfo.Column> _columnsSupportMessages = new HashMap<>(3);
                _columnsSupportMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSupportMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                HashSet hashSet9 = putColumnAndCreateSet(_columnsSupportMessages, "read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesSupportMessages = new HashSet<>(0);
                TableInfo _existingSupportMessages = new TableInfo("SupportMessages", _columnsSupportMessages, hashSet9, _indicesSupportMessages);
                TableInfo _existingSupportMessages2 = TableInfo.read(_db, "SupportMessages");
                if (!_existingSupportMessages.equals(_existingSupportMessages2)) {
                    return new RoomOpenHelper.ValidationResult(false, "SupportMessages(com.free.vpn.proxy.hotspot.data.storage.db.entity.SupportMessageEntity).\n Expected:\n" + _existingSupportMessages + "\n Found:\n" + _existingSupportMessages2);
                }
                // Six columns; the first table checked in this branch that has nullable columns
                // and defaults.
                HashMap<String, TableInfo.Column> _columnsGptMessage = new HashMap<>(6);
                _columnsGptMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
                // notNull false matches role having no NOT NULL in the CREATE statement; content
                // below is the same.
                _columnsGptMessage.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                _columnsGptMessage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsGptMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                // The default is the string "0", matching DEFAULT 0 in the CREATE statement.
                _columnsGptMessage.put("isError", new TableInfo.Column("isError", "INTEGER", true, 0, "0", 1));
                hashSet2 = putColumnAndCreateSet(_columnsGptMessage, "isUiMessage", new TableInfo.Column("isUiMessage", "INTEGER", true, 0, "0", 1), 0);
                // From here the reused local holds the GptMessage column map rather than analytics
                // columns.
                _columnsAnalyticsEvents = _columnsGptMessage;
                _indicesAnalyticsEvents = new HashSet<>(0);
                info2 = new TableInfo("GptMessage", _columnsAnalyticsEvents, hashSet2, _indicesAnalyticsEvents);
                TableInfo _existingGptMessage = TableInfo.read(_db, "GptMessage");
                if (!info2.equals(_existingGptMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "GptMessage(com.free.vpn.proxy.hotspot.data.storage.db.entity.ChatGptMessageEntity).\n Expected:\n" + info2 + "\n Found:\n" + _existingGptMessage);
                }
                // Four columns for websites; url is the key, and icon_url and title are nullable.
                HashMap<String, TableInfo.Column> _columnsAnalyticsEvents3 = new HashMap<>(4);
                _columnsAnalyticsEvents3.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                _columnsAnalyticsEvents3.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
                _columnsAnalyticsEvents3.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashSet3 = putColumnAndCreateSet(_columnsAnalyticsEvents3, "added_at", new TableInfo.Column("added_at", "INTEGER", true, 0, null, 1), 0);
                _columnsAnalyticsEvents = _columnsAnalyticsEvents3;
                _indicesAnalyticsEvents = new HashSet<>(0);
                info3 = new TableInfo("websites", _columnsAnalyticsEvents, hashSet3, _indicesAnalyticsEvents);
                TableInfo _existingWebsites = TableInfo.read(_db, "websites");
                if (!info3.equals(_existingWebsites)) {
                    return new RoomOpenHelper.ValidationResult(false, "websites(com.free.vpn.proxy.hotspot.data.storage.db.entity.WebsiteEntity).\n Expected:\n" + info3 + "\n Found:\n" + _existingWebsites);
                }
                // Three columns for countries, with name at key position 1.
                HashMap<String, TableInfo.Column> _columnsAnalyticsEvents4 = new HashMap<>(3);
                _columnsAnalyticsEvents4.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsAnalyticsEvents4.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                hashSet4 = putColumnAndCreateSet(_columnsAnalyticsEvents4, "flag", new TableInfo.Column("flag", "TEXT", true, 0, null, 1), 0);
                // Two non-unique ascending single-column indexes, built to match the CREATE INDEX
                // statements; a missing or extra index fails validation.
                HashSet<TableInfo.Index> _indicesCountries = new HashSet<>(2);
                _indicesCountries.add(new TableInfo.Index("index_countries_code", false, Arrays.asList("code"), Arrays.asList("ASC")));
                _indicesCountries.add(new TableInfo.Index("index_countries_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
                info4 = new TableInfo("countries", _columnsAnalyticsEvents4, hashSet4, _indicesCountries);
                TableInfo _existingCountries = TableInfo.read(_db, "countries");
                if (!info4.equals(_existingCountries)) {
                    return new RoomOpenHelper.ValidationResult(false, "countries(com.free.vpn.proxy.hotspot.data.model.country.CountryEntity).\n Expected:\n" + info4 + "\n Found:\n" + _existingCountries);
                }
                // Reached only after Servers, Orders, SupportMessages, GptMessage, websites and
                // countries all matched, in that order.
                return new RoomOpenHelper.ValidationResult(true, null);
            default:
                // Three columns for the key-value table, keyed by key.
                HashMap<String, TableInfo.Column> _columnsKeyValuePair = new HashMap<>(3);
                _columnsKeyValuePair.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsKeyValuePair.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, 1));
                // value must be a non-null BLOB here as well as in the CREATE statement.
                HashSet hashSet10 = putColumnAndCreateSet(_columnsKeyValuePair, "value", new TableInfo.Column("value", "BLOB", true, 0, null, 1), 0);
                _columnsAnalyticsEvents = _columnsKeyValuePair;
                _indicesAnalyticsEvents = new HashSet<>(0);
                info5 = new TableInfo("KeyValuePair", _columnsAnalyticsEvents, hashSet10, _indicesAnalyticsEvents);
                TableInfo _existingKeyValuePair = TableInfo.read(_db, "KeyValuePair");
                if (!info5.equals(_existingKeyValuePair)) {
                    return new RoomOpenHelper.ValidationResult(false, "KeyValuePair(com.free.vpn.proxy.hotspot.data.storage.db.entity.KeyValuePair).\n Expected:\n" + info5 + "\n Found:\n" + _existingKeyValuePair);
                }
                // With a single table, one match is enough for a successful result.
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * Puts the table's last column and returns the table's (empty) foreign-key set, as
     * CommonUtils.putColumnAndCreateSet does; CommonUtils is a Kotlin object in a part that does
     * not build yet.
     */
    private static HashSet putColumnAndCreateSet(HashMap<String, TableInfo.Column> map, String name, TableInfo.Column column, int capacity) {
        // Every caller passes capacity 0, so the returned set is always empty; used as the
        // expected foreign-key set, it means validation fails if the live table has any foreign
        // key.
        map.put(name, column);
        return new HashSet(capacity);
    }
}
