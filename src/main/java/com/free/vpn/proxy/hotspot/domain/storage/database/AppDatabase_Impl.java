/*
 * Room database implementation that hands out one lazily built DAO per interface, wipes all six
 * tables on request, and wires up schema checks and change tracking. Each getter caches its DAO in
 * a volatile field using double-checked locking on the database object, so concurrent first calls
 * still yield a single instance. The invalidation tracker and clearAllTables name the same six
 * tables, so a new table has to be added to both. The open helper passes the schema delegate and
 * the identity hashes into Room's open and migration flow.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.free.vpn.proxy.hotspot.ChatGptMessageDao;
import com.free.vpn.proxy.hotspot.ChatGptMessageDaoImpl;
import com.free.vpn.proxy.hotspot.CountryDao;
import com.free.vpn.proxy.hotspot.MarkerInterfaceD;
import com.free.vpn.proxy.hotspot.OrderDao;
import com.free.vpn.proxy.hotspot.OrderDaoImpl;
import com.free.vpn.proxy.hotspot.RoomSchemaDelegate;
import com.free.vpn.proxy.hotspot.RoomUpsertDao;
import com.free.vpn.proxy.hotspot.ServerDaoImpl;
import com.free.vpn.proxy.hotspot.SupportMessageDao;
import com.free.vpn.proxy.hotspot.SubscriptionDaoImpl;
import com.free.vpn.proxy.hotspot.TagInterface;
import com.free.vpn.proxy.hotspot.UpsertDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Each field stays null until its getter first runs; volatile makes a thread that reads it
    * outside the lock see a fully constructed DAO.
    */
   private volatile ChatGptMessageDao _chatGptMessageDao;
   private volatile CountryDao _countryDao;
   private volatile OrderDao _orderDao;
   private volatile TagInterface _serversDaoV2;
   private volatile SupportMessageDao _supportMessageDao;
   private volatile MarkerInterfaceD _websitesDao;

   @Override
   public ChatGptMessageDao getChatGptMessageDao() {
      // Unlocked fast path; the second null check inside synchronized(this) stops two racing
      // threads from each building a DAO, and the other getters follow the same pattern.
      if (this._chatGptMessageDao != null) {
         return this._chatGptMessageDao;
      } else {
         synchronized(this) {
            if (this._chatGptMessageDao == null) {
               this._chatGptMessageDao = new ChatGptMessageDaoImpl(this);
            }
            return this._chatGptMessageDao;
         }
      }
   }

   @Override
   public CountryDao getCountryDao() {
      if (this._countryDao != null) {
         return this._countryDao;
      } else {
         synchronized(this) {
            if (this._countryDao == null) {
               // The CountryDao contract is served by a RoomUpsertDao instance.
               this._countryDao = new RoomUpsertDao(this);
            }
            return this._countryDao;
         }
      }
   }

   @Override
   public OrderDao getOrderDao() {
      if (this._orderDao != null) {
         return this._orderDao;
      } else {
         synchronized(this) {
            if (this._orderDao == null) {
               this._orderDao = new OrderDaoImpl(this);
            }
            return this._orderDao;
         }
      }
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Each of the six DAO types maps to an empty list, telling Room that none of them needs a
      // type converter class supplied.
      HashMap map = new HashMap();
      map.put(TagInterface.class, Collections.emptyList());
      map.put(ChatGptMessageDao.class, Collections.emptyList());
      map.put(OrderDao.class, Collections.emptyList());
      map.put(SupportMessageDao.class, Collections.emptyList());
      map.put(MarkerInterfaceD.class, Collections.emptyList());
      map.put(CountryDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public TagInterface getServersDaoV2() {
      if (this._serversDaoV2 != null) {
         return this._serversDaoV2;
      } else {
         synchronized(this) {
            if (this._serversDaoV2 == null) {
               this._serversDaoV2 = new ServerDaoImpl(this);
            }
            return this._serversDaoV2;
         }
      }
   }

   @Override
   public SupportMessageDao getSupportMessageDao() {
      if (this._supportMessageDao != null) {
         return this._supportMessageDao;
      } else {
         synchronized(this) {
            if (this._supportMessageDao == null) {
               // Requests for the SupportMessageDao are answered with a SubscriptionDaoImpl.
               this._supportMessageDao = new SubscriptionDaoImpl(this);
            }
            return this._supportMessageDao;
         }
      }
   }

   @Override
   public MarkerInterfaceD getWebSitesDao() {
      if (this._websitesDao != null) {
         return this._websitesDao;
      } else {
         synchronized(this) {
            if (this._websitesDao == null) {
               this._websitesDao = new UpsertDao(this);
            }
            return this._websitesDao;
         }
      }
   }

   @Override
   public void clearAllTables() {
      // Room rejects this call on the main thread, since the deletes and VACUUM below block on
      // disk I/O.
      this.assertNotMainThread();
      SupportSQLiteDatabase database = this.getOpenHelper().getWritableDatabase();

      try {
         // All six deletes share one transaction: if any of them throws, setTransactionSuccessful
         // is skipped and endTransaction rolls every table back.
         this.beginTransaction();
         database.execSQL("DELETE FROM `Servers`");
         database.execSQL("DELETE FROM `Orders`");
         database.execSQL("DELETE FROM `SupportMessages`");
         database.execSQL("DELETE FROM `GptMessage`");
         database.execSQL("DELETE FROM `websites`");
         database.execSQL("DELETE FROM `countries`");
         this.setTransactionSuccessful();
      } finally {
         this.endTransaction();
         // Runs in finally even after a failure: a full WAL checkpoint flushes the log into the
         // main file, and VACUUM runs only when no outer transaction is open, because SQLite
         // refuses VACUUM inside one.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!database.inTransaction()) {
            database.execSQL("VACUUM");
         }

      }

   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap(0);
      // No shadow tables or views are registered; observers are notified for writes to these six
      // tables, the same set cleared above.
      return new InvalidationTracker(this, shadowTables, new HashMap(0), new String[]{"Servers", "Orders", "SupportMessages", "GptMessage", "websites", "countries"});
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // RoomOpenHelper checks the stored schema against the two identity hashes when the file is
      // opened and uses the RoomSchemaDelegate to create or validate the tables.
      return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomSchemaDelegate(this, 35, 1), "dd6fc921f851b8c945137e1f8cf3066d", "17678fd201fef37a98c9a1d5de0910f0")).build());
   }

   @Override
   public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // An empty list means no automatic migrations, so the spec set below is empty as well.
      return Arrays.asList();
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }
}
