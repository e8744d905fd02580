/*
 * Room data-access object that builds its statement adapters against one database at construction:
 * a clear statement, plus an upsertion adapter that pairs an insert statement factory with an
 * update statement factory.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class UpsertDao implements MarkerInterfaceD {
    public final RoomDatabase db;
    public final EntityUpsertionAdapter __upsertionAdapterOfLicenseCsvEntity;
    public final ClearStatement __insertAdapterOfLicenseCsvEntity;

    public UpsertDao(RoomDatabase db) {
        this.db = db;
        this.__insertAdapterOfLicenseCsvEntity = new ClearStatement(this, db, 3);
        this.__upsertionAdapterOfLicenseCsvEntity = new EntityUpsertionAdapter(new InsertStatementFactory(this, db, 7), new UpdateStatementFactory(this, db, 2));
    }
}
