/*
 * Room-backed storage of payment orders: reads run as RxJava Singles over a query filtered by
 * status, and writes run as Completables that compile and execute one statement inside a database
 * transaction. Nothing touches the database until the returned Single or Completable is
 * subscribed. The status queries hand the bound query to QueryResultsCallable together with a
 * kind: 0 for unpaid orders, 1 for paid orders not yet sent.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

class OrderDaoImpl(@JvmField val database: RoomDatabase) : OrderDao {
    @JvmField
    val insertionAdapter = InsertStatementFactory(this, database, 0)

    /**
     * The insert runs only on subscription; DaoCallable receives this DAO and the order.
     */
    override fun save(order: OrderEntity): Completable =
        Completable.fromCallable(DaoCallable(4, this, order))

    override fun getNotPayedOrders(): Single<List<OrderEntity>> = queryByStatus(0, "NOTPAY")

    /**
     * Kind 1 also appends " AND send = 0", so only SUCCESS orders not yet marked sent come back.
     */
    override fun getOrdersForPostBack(): Single<List<OrderEntity>> = queryByStatus(1, "SUCCESS")

    override fun markAsSend(orderId: String): Completable =
        update("UPDATE Orders SET send = ? WHERE orderId = ?", 1L, orderId)

    override fun markAsSuccess(orderId: String): Completable = updateStatus("SUCCESS", orderId)

    override fun markDatafeedTracked(orderId: String): Completable =
        update("UPDATE Orders SET datafeed_tracked = ? WHERE orderId = ?", 1L, orderId)

    override fun markAsClosed(orderId: String): Completable = updateStatus("CLOSED", orderId)

    // Columns in the order QueryResultsCallable reads them; columns added by migrations sit at
    // the end of a migrated table, so SELECT * would not give this order.
    private fun queryByStatus(kind: Int, status: String): Single<List<OrderEntity>> {
        // For example, kind 0 with "NOTPAY" ends in "WHERE status = ?" with no send filter, and
        // the status is bound as parameter 1.
        val sql = "SELECT orderId, ssid, productId, productName, originalAmount, status, transactionId, processing, createdAt, updatedAt, priceCohort, abTestLogic, payMethod, send, datafeed_tracked, `from`, promocode, isTest, isDiscount, isNewYear FROM Orders WHERE status = ?" +
            if (kind == 1) " AND send = 0" else ""
        // There is one bind slot, for the status; the send filter is literal SQL, not a parameter.
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, status)
        @Suppress("UNCHECKED_CAST")
        return RxRoom.createSingle(QueryResultsCallable(this, query, kind)) as Single<List<OrderEntity>>
    }

    /**
     * Stamps updatedAt with the current wall-clock milliseconds along with the new status; an
     * unknown orderId updates zero rows without an error.
     */
    private fun updateStatus(status: String, orderId: String): Completable = Completable.fromCallable {
        database.runInTransaction(Callable {
            val statement = database.compileStatement("UPDATE Orders SET status = ?, updatedAt = ? WHERE orderId = ?")
            statement.bindString(1, status)
            statement.bindLong(2, System.currentTimeMillis())
            statement.bindString(3, orderId)
            statement.executeUpdateDelete()
        })
    }

    /**
     * Shared by markAsSend and markDatafeedTracked, so the SQL must take the flag value as
     * parameter 1 and orderId as parameter 2.
     */
    private fun update(sql: String, value: Long, orderId: String): Completable = Completable.fromCallable {
        database.runInTransaction(Callable {
            val statement = database.compileStatement(sql)
            statement.bindLong(1, value)
            statement.bindString(2, orderId)
            statement.executeUpdateDelete()
        })
    }
}
