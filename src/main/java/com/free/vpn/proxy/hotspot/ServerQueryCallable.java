/*
 * Runs a prepared Room query and maps its cursor into ServerEntity objects, an ArrayList of them,
 * or an Integer. call picks the path from queryType: types 3 and 6 go to queryList, type 5 reads
 * one value inline, and every other value goes to querySingle. Each path opens its cursor through
 * DBUtil.query against the dao's database. Each path also closes the cursor and releases the
 * RoomSQLiteQuery in a finally block. A released query goes back to Room's shared pool, so an
 * instance should not be called again after call returns.
 */
package com.free.vpn.proxy.hotspot;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one prepared Room query for ServerDaoImpl and turns the rows into a ServerEntity, a list of
 * ServerEntity, or an Integer, depending on queryType.
 */
public final class ServerQueryCallable implements Callable {
   /**
    * Given to the constructor and read only by call and queryList; the value 3 also makes
    * queryList read columns by position instead of by name.
    */
   public final int queryType;
   /**
    * Only its database field is used, as the target of every DBUtil.query call.
    */
   public final ServerDaoImpl dao;
   /**
    * Holds the SQL and its bound arguments; this object takes it over, since every path releases
    * it.
    */
   public final RoomSQLiteQuery query;

   public ServerQueryCallable(ServerDaoImpl dao, RoomSQLiteQuery query, int queryType) {
      this.queryType = queryType;
      this.dao = dao;
      this.query = query;
   }

   // Returns the first matching server row, or null when the query yields nothing.
   public final ServerEntity querySingle() {
      RoomSQLiteQuery query = this.query;
      // Passing false asks DBUtil not to copy the cursor first, and null means no cancellation
      // signal is attached.
      Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
      ServerEntity server;
      try {
         // All eighteen lookups run before moveToFirst, so a result set missing any named column
         // throws IllegalArgumentException even when it has no rows; the finally still closes and
         // releases.
         int ipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
         int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
         int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
         int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
         int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
         int hosterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hoster");
         int obsKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obsKey");
         int configIndex = CursorUtil.getColumnIndexOrThrow(cursor, "config");
         int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
         int subtypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtype");
         int isVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVip");
         int isFreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFree");
         int isPersonalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPersonal");
         int optimalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optimal");
         int isRunningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRunning");
         int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
         int isTrialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrial");
         int loadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "load");
         // Only the first row is read; any further rows are ignored.
         if (cursor.moveToFirst()) {
            // The explicit isNull check keeps an SQL NULL in any of the ten text columns as a Java
            // null.
            String ip = cursor.isNull(ipIndex) ? null : cursor.getString(ipIndex);
            String guid = cursor.isNull(guidIndex) ? null : cursor.getString(guidIndex);
            String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
            String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
            String countryName = cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex);
            String hoster = cursor.isNull(hosterIndex) ? null : cursor.getString(hosterIndex);
            String obsKey = cursor.isNull(obsKeyIndex) ? null : cursor.getString(obsKeyIndex);
            String config = cursor.isNull(configIndex) ? null : cursor.getString(configIndex);
            String group = cursor.isNull(groupIndex) ? null : cursor.getString(groupIndex);
            String subtype = cursor.isNull(subtypeIndex) ? null : cursor.getString(subtypeIndex);
            // The seven flags are stored as integers, and any nonzero value counts as true, so 1
            // and 2 both give true and only 0 gives false.
            boolean isVip = cursor.getInt(isVipIndex) != 0;
            boolean isFree = cursor.getInt(isFreeIndex) != 0;
            boolean isPersonal = cursor.getInt(isPersonalIndex) != 0;
            boolean optimal = cursor.getInt(optimalIndex) != 0;
            boolean isRunning = cursor.getInt(isRunningIndex) != 0;
            boolean radius = cursor.getInt(radiusIndex) != 0;
            boolean isTrial = cursor.getInt(isTrialIndex) != 0;
            // load has no null check and is passed to the constructor as the cursor's int value.
            int load = cursor.getInt(loadIndex);
            server = new ServerEntity(ip, guid, city, country, countryName, hoster, obsKey, config, group, subtype, isVip, isFree, isPersonal, optimal, isRunning, radius, isTrial, load);
         } else {
            server = null;
         }
      } finally {
         // The cursor is closed before the query is released, and both steps run even when a
         // column lookup or a read throws.
         cursor.close();
         query.release();
      }
      return server;
   }

   public final ArrayList queryList() {
      RoomSQLiteQuery query = this.query;
      Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
      ArrayList<ServerEntity> list;
      // Only type 3 takes the positional path; type 6 and any other value that reaches this method
      // look columns up by name below.
      if (this.queryType == 3) {
         // Columns are read by their fixed position in the result set.
         try {
            // getCount sizes the list up front, and an empty result gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               // Positions 0 to 17 must follow the ServerEntity constructor order, so for example
               // column 10 feeds isVip and column 17 feeds load; a query that selects columns in
               // another order raises no error and puts its values into the wrong fields.
               String ip = cursor.isNull(0) ? null : cursor.getString(0);
               String guid = cursor.isNull(1) ? null : cursor.getString(1);
               String city = cursor.isNull(2) ? null : cursor.getString(2);
               String country = cursor.isNull(3) ? null : cursor.getString(3);
               String countryName = cursor.isNull(4) ? null : cursor.getString(4);
               String hoster = cursor.isNull(5) ? null : cursor.getString(5);
               String obsKey = cursor.isNull(6) ? null : cursor.getString(6);
               String config = cursor.isNull(7) ? null : cursor.getString(7);
               String group = cursor.isNull(8) ? null : cursor.getString(8);
               String subtype = cursor.isNull(9) ? null : cursor.getString(9);
               boolean isVip = cursor.getInt(10) != 0;
               boolean isFree = cursor.getInt(11) != 0;
               boolean isPersonal = cursor.getInt(12) != 0;
               boolean optimal = cursor.getInt(13) != 0;
               boolean isRunning = cursor.getInt(14) != 0;
               boolean radius = cursor.getInt(15) != 0;
               boolean isTrial = cursor.getInt(16) != 0;
               int load = cursor.getInt(17);
               list.add(new ServerEntity(ip, guid, city, country, countryName, hoster, obsKey, config, group, subtype, isVip, isFree, isPersonal, optimal, isRunning, radius, isTrial, load));
            }
         } finally {
            cursor.close();
            query.release();
         }
         return list;
      }

      // Every name lookup runs before the list is created, so a missing column throws before any
      // row is read, and the finally below still cleans up.
      try {
         int ipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
         int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
         int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
         int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
         int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
         int hosterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hoster");
         int obsKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obsKey");
         int configIndex = CursorUtil.getColumnIndexOrThrow(cursor, "config");
         int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
         int subtypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtype");
         int isVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVip");
         int isFreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFree");
         int isPersonalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPersonal");
         int optimalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optimal");
         int isRunningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRunning");
         int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
         int isTrialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrial");
         int loadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "load");
         list = new ArrayList<>(cursor.getCount());
         // The cursor starts before the first row, so moveToNext visits each row once and stops
         // when it returns false.
         while (cursor.moveToNext()) {
            String ip = cursor.isNull(ipIndex) ? null : cursor.getString(ipIndex);
            String guid = cursor.isNull(guidIndex) ? null : cursor.getString(guidIndex);
            String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
            String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
            String countryName = cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex);
            String hoster = cursor.isNull(hosterIndex) ? null : cursor.getString(hosterIndex);
            String obsKey = cursor.isNull(obsKeyIndex) ? null : cursor.getString(obsKeyIndex);
            String config = cursor.isNull(configIndex) ? null : cursor.getString(configIndex);
            String group = cursor.isNull(groupIndex) ? null : cursor.getString(groupIndex);
            String subtype = cursor.isNull(subtypeIndex) ? null : cursor.getString(subtypeIndex);
            boolean isVip = cursor.getInt(isVipIndex) != 0;
            boolean isFree = cursor.getInt(isFreeIndex) != 0;
            boolean isPersonal = cursor.getInt(isPersonalIndex) != 0;
            boolean optimal = cursor.getInt(optimalIndex) != 0;
            boolean isRunning = cursor.getInt(isRunningIndex) != 0;
            boolean radius = cursor.getInt(radiusIndex) != 0;
            boolean isTrial = cursor.getInt(isTrialIndex) != 0;
            int load = cursor.getInt(loadIndex);
            list.add(new ServerEntity(ip, guid, city, country, countryName, hoster, obsKey, config, group, subtype, isVip, isFree, isPersonal, optimal, isRunning, radius, isTrial, load));
         }
      } finally {
         cursor.close();
         query.release();
      }
      return list;
   }

   @Override
   public final Object call() {
      // Types 3 and 6 return a list, type 5 returns an Integer or null, and every other value,
      // including unknown ones, returns a single ServerEntity or null.
      switch(this.queryType) {
      case 0:
         return this.querySingle();
      case 1:
         return this.querySingle();
      case 2:
         return this.querySingle();
      case 3:
         return this.queryList();
      case 4:
         return this.querySingle();
      case 5:
         // Type 5 builds no entity and reads only the first column of the first row.
         RoomDatabase database = this.dao.database;
         RoomSQLiteQuery query = this.query;
         Integer count = null;
         Cursor cursor = DBUtil.query(database, query, false, null);

         try {
            // If the first row holds 7, this returns Integer 7; no rows or a NULL in column 0
            // returns null. The finally still closes the cursor and releases the query after the
            // value is computed.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : count;
         } finally {
            cursor.close();
            query.release();
         }
      case 6:
         return this.queryList();
      // Values outside 0 to 6 also end up here, so they return a single row rather than failing.
      default:
         return this.querySingle();
      }
   }
}
