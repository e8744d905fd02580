/*
 * Checks which paid orders OrderPostBackWorker marks as sent. Two orders are saved into the app's
 * Room database and marked successful, a click id is stored in settings, and PaymentApi is
 * replaced by a proxy that answers 200 only for the 9.5 amount. After one run, only the order
 * whose postback failed is still listed for postback.
 */
package com.free.vpn.proxy.hotspot.domain.feature

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.DaoHolder
import com.free.vpn.proxy.hotspot.OrderEntity
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.data.workers.workerParams
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import io.reactivex.Single
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** Paid orders' postbacks: an order is marked as sent only when the postback is answered 200, so the others go again next run. */
@RunWith(RobolectricTestRunner::class)
class OrderPostBackWorkerTest {

    /**
     * Both orders start as NOTPAY, and the test moves them to success with markAsSuccess.
     */
    private fun paidOrder(ref: String, amount: Float) = OrderEntity(
        ref, "S-$ref", "p.month", "Month", amount, "NOTPAY", "", "xxpay", 1L, 1L, "g1", "",
        "alipay", 0, 0, "", false, false, false, false,
    )

    @Test
    fun onlyAnsweredPostbacksAreMarkedSent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dao = Room.databaseBuilder(app, AppDatabase::class.java, "adnap_bd").allowMainThreadQueries().build().getOrderDao()
        // The worker reads the order DAO from DaoHolder rather than taking it as a parameter, so
        // the DAO must be set here first.
        DaoHolder.orderDao = dao // as the app's start-up sets it
        for ((ref, amount) in listOf("OK-1" to 9.5f, "FAIL-1" to 4.0f)) {
            dao.save(paidOrder(ref, amount)).blockingAwait()
            dao.markAsSuccess(ref).blockingAwait()
        }
        val settings = AccountRepository2(app)
        // A stored click id lets the worker send postbacks at all.
        settings.putString("clickId", "click-7")
        // The postback host answers 200 for the 9.5 payout and 500 for any other.
        val postbacks = Proxy.newProxyInstance(PaymentApi::class.java.classLoader, arrayOf(PaymentApi::class.java)) { _, method, args ->
            check(method.name == "trackPaymentEventPostback" && args[0] == "click-7")
            // The proxy also checks the method name and the click id, so any other call throws.
            Single.just(if (args[1] == "9.5") Response.success("".toResponseBody()) else Response.error(500, "".toResponseBody()))
        } as PaymentApi

        val result = OrderPostBackWorker(app, workerParams(), settings, postbacks).createWork().blockingGet()

        assertEquals(ListenableWorker.Result.success(), result)
        // OK-1 was answered 200 and drops out of the list; FAIL-1 got a 500 and stays listed for
        // the next run.
        assertEquals(listOf("FAIL-1"), dao.getOrdersForPostBack().blockingGet().map { it.orderId })
    }
}
