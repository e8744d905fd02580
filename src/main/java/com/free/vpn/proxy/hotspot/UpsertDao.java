package com.free.vpn.proxy.hotspot;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class UpsertDao implements EntityDao {
    public final RoomDatabase __db;
    public final EntityUpsertionAdapter __upsertionAdapterOfLicenseCsvEntity;
    public final ClearStatement __insertAdapterOfLicenseCsvEntity;

    public UpsertDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLicenseCsvEntity = new ClearStatement(this, __db, 3);
        // Room's upsertion adapter tries the insert first and falls back to the update on a unique
        // constraint conflict.
        this.__upsertionAdapterOfLicenseCsvEntity = new EntityUpsertionAdapter(new InsertStatementFactory(this, __db, 7), new UpdateStatementFactory(this, __db, 2));
    }
}
