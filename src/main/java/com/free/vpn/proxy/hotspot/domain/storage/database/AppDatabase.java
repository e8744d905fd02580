package com.free.vpn.proxy.hotspot.domain.storage.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.free.vpn.proxy.hotspot.ChatGptMessageDao;
import com.free.vpn.proxy.hotspot.CountryDao;
import com.free.vpn.proxy.hotspot.MarkerInterfaceD;
import com.free.vpn.proxy.hotspot.OrderDao;
import com.free.vpn.proxy.hotspot.SupportMessageDao;
import com.free.vpn.proxy.hotspot.TagInterface;

import java.util.List;

/**
 * The app's main database ("adnap_bd"): servers, orders, support and GPT messages, websites and
 * countries. Room builds AppDatabase_Impl for it.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * RoomSchemaDelegate, in another package, reads these for the open callbacks. Room 2.8 runs
     * the builder's callbacks itself (RoomOpenHelper) and leaves its own mCallbacks unset, so this
     * list stays null too and no callback runs twice.
     */
    public List<RoomDatabase.Callback> mCallbacks;
    public volatile SupportSQLiteDatabase mDatabase;

    public abstract ChatGptMessageDao getChatGptMessageDao();

    public abstract CountryDao getCountryDao();

    public abstract OrderDao getOrderDao();

    public abstract TagInterface getServersDaoV2();

    public abstract SupportMessageDao getSupportMessageDao();

    public abstract MarkerInterfaceD getWebSitesDao();

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
