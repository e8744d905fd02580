/*
 * Room DAO that builds an upsert adapter from insert and update statement factories bound to the
 * given database. The adapter tries an insert first and falls back to an update when a unique
 * constraint conflicts.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class RoomUpsertDao implements CountryDao {

    public final RoomDatabase database;

    public final EntityUpsertionAdapter upsertAdapter;

    public RoomUpsertDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertionAdapter<>(
                new InsertStatementFactory(this, database, 2),
                new UpdateStatementFactory(this, database, 1));
    }

}
