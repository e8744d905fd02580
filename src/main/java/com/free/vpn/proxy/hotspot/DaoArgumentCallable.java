/*
 * Wraps one DAO operation on a list argument as a Callable. Only index 5 is handled: it inserts
 * the list of servers inside one transaction and returns Unit, and any other index throws.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** A DAO operation on a list argument: 5 stores servers. */
public final class DaoArgumentCallable implements Callable<Object> {
    public final int index;
    public final Object dao;
    public final Object argument;

    public DaoArgumentCallable(int index, Object dao, Object argument) {
        this.index = index;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public Object call() {
        // Any index but 5 fails only when call() runs, not at construction.
        if (this.index != 5) {
            throw new IllegalArgumentException("No DAO operation " + this.index);
        }
        ServerDaoImpl servers = (ServerDaoImpl) this.dao;
        DaoCallable.inTransaction(servers.database, () -> servers.insertionAdapter.insert((List<?>) this.argument));
        return Unit.INSTANCE;
    }
}
