/*
 * Runs a countries DAO operation chosen by index as a Callable, and returns Unit when it finishes.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** A DAO operation of the countries DAO: 3 adds or updates a list of countries. */
public final class RoomCallable implements Callable<Object> {
    public final int index;
    public final Object dao;
    public final Object argument;

    public RoomCallable(int index, Object dao, Object argument) {
        this.index = index;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public Object call() {
        // Any index other than 3 throws IllegalArgumentException with the index in its message.
        if (this.index != 3) {
            throw new IllegalArgumentException("No DAO operation " + this.index);
        }
        RoomUpsertDao countries = (RoomUpsertDao) this.dao;
        // The upsert runs inside one database transaction. dao must be a RoomUpsertDao and
        // argument a List, or the casts throw ClassCastException.
        DaoCallable.inTransaction(countries.database, () -> countries.upsertAdapter.upsert((List<?>) this.argument));
        return Unit.INSTANCE;
    }
}
