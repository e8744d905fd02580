/*
 * Packs one database operation into a Callable. The constructor stores an index, the DAO and an
 * optional argument, and call() casts the DAO to the type that index expects and runs that step.
 * Writes go through inTransaction, so each commits only if its body returns without throwing.
 * Statement-based writes acquire a shared statement first and release it afterwards. Writes return
 * Unit, while the count query returns an Integer or null.
 */
package com.free.vpn.proxy.hotspot;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * One DAO operation of the app database, chosen by index: 1 deletes a GPT message, 2 empties
 * Servers, 3 marks the support messages read, 4 stores an order, 6 stores support messages, 7 runs
 * a count query, 8 deletes a website by url, 9 adds or updates a website.
 */
public final class DaoCallable implements Callable<Object> {
    public final int index;
    public final Object dao;
    public final Object argument;

    public DaoCallable(int index, Object dao, Object argument) {
        this.index = index;
        this.dao = dao;
        this.argument = argument;
    }

    /**
     * This form is for operations that take no argument, such as index 2 (emptying Servers), and
     * leaves argument null.
     */
    public DaoCallable(Object dao, int index) {
        this(index, dao, null);
    }

    @Override
    public Object call() {
        switch (this.index) {
            case 1: {
                ChatGptMessageDaoImpl chat = (ChatGptMessageDaoImpl) this.dao;
                inTransaction(chat.db, () -> chat.deletionAdapter.handle(this.argument));
                return Unit.INSTANCE;
            }
            case 2: {
                ServerDaoImpl servers = (ServerDaoImpl) this.dao;
                executeUpdate(servers.database, servers.clearStatement);
                return Unit.INSTANCE;
            }
            case 3: {
                SubscriptionDaoImpl support = (SubscriptionDaoImpl) this.dao;
                executeUpdate(support.db, support.markReadStatement);
                return Unit.INSTANCE;
            }
            case 4: {
                OrderDaoImpl orders = (OrderDaoImpl) this.dao;
                inTransaction(orders.database, () -> orders.insertionAdapter.insert(this.argument));
                return Unit.INSTANCE;
            }
            case 6: {
                SubscriptionDaoImpl support = (SubscriptionDaoImpl) this.dao;
                inTransaction(support.db, () -> support.insertionAdapter.insert((List<?>) this.argument));
                return Unit.INSTANCE;
            }
            case 7: {
                SubscriptionDaoImpl support = (SubscriptionDaoImpl) this.dao;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(support.db, query, false, null);
                try {
                    // Gives null when the query yields no row or its first column is SQL NULL;
                    // otherwise gives that column's int, so a first-row value of 3 returns Integer
                    // 3.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // The cursor is closed and the query released even when reading throws, so a
                    // caller must not reuse the query after this call.
                    cursor.close();
                    query.release();
                }
            }
            case 8: {
                UpsertDao websites = (UpsertDao) this.dao;
                SupportSQLiteStatement statement = websites.__insertAdapterOfLicenseCsvEntity.acquire();
                // The url binds to the statement's first placeholder.
                statement.bindString(1, (String) this.argument);
                try {
                    inTransaction(websites.db, statement::executeUpdateDelete);
                } finally {
                    websites.__insertAdapterOfLicenseCsvEntity.release(statement);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                UpsertDao websites = (UpsertDao) this.dao;
                inTransaction(websites.db, () -> websites.__upsertionAdapterOfLicenseCsvEntity.upsert(this.argument));
                return Unit.INSTANCE;
            }
            default:
                // Index 5 (storing servers) is handled by DaoArgumentCallable, so here it throws
                // like any unknown index.
                throw new IllegalArgumentException("No DAO operation " + this.index);
        }
    }

    static void executeUpdate(RoomDatabase database, ClearStatement clear) {
        SupportSQLiteStatement statement = clear.acquire();
        try {
            inTransaction(database, statement::executeUpdateDelete);
        } finally {
            clear.release(statement);
        }
    }

    /**
     * setTransactionSuccessful is reached only after body returns. If body throws, endTransaction
     * in finally ends the transaction without committing, and the exception still reaches the
     * caller.
     */
    static void inTransaction(RoomDatabase database, Runnable body) {
        database.beginTransaction();
        try {
            body.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
