package com.free.vpn.proxy.hotspot;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the rows of a countries query as CountryEntity items. Mode 0 runs once and releases the
 * query; mode 1 backs a flow, which runs the query again on each change, so the query is kept.
 */
public final class CountryQueryCallable implements Callable<Object> {
    public final RoomUpsertDao dao;
    public final RoomSQLiteQuery query;
    public final int mode;

    public CountryQueryCallable(RoomUpsertDao dao, RoomSQLiteQuery query, int mode) {
        this.dao = dao;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public Object call() {
        RoomDatabase database = this.dao.database;
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            int name = cursor.getColumnIndexOrThrow("name");
            int code = cursor.getColumnIndexOrThrow("code");
            int flag = cursor.getColumnIndexOrThrow("flag");
            List<CountryEntity> countries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                countries.add(new CountryEntity(cursor.getString(name), cursor.getString(code), cursor.getString(flag)));
            }
            return countries;
        } finally {
            cursor.close();
            if (this.mode == 0) {
                this.query.release();
            }
        }
    }
}
