package com.free.vpn.proxy.hotspot.billing

import android.app.Application
import android.os.Bundle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.qr.ProcessingLaunchDTO
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.google.gson.Gson
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A provider fills an order for its processing entity before creating it: with no billing config
 * loaded, the USD price is converted with the built-in CNY multiplier and raised to the entity's
 * minimum price first.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessingOrderPrepareTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private class XxProvider(store: SettingsStore, settings: AccountRepository2, app: Application) :
        BaseProcessingProvider(app, RemoteRepository(app, store), store, settings, NoScreens) {
        override val processing: Processing = Processing.XXPay
        override fun createOrder(entity: ProcessingEntity, order: Order, selectedPayMethod: PayMethod): Single<*> =
            Single.fromCallable { order.apply { prepareOrder(selectedPayMethod, entity) } }
        override fun requestOrderStatus(entity: ProcessingEntity, order: Order, fromBackground: Boolean): Single<*> =
            Single.never<Any>()
    }

    private object NoScreens : ProcessingResultRegistry {
        override fun retrieveTrampolineFlowLauncher(type: Processing, method: PayMethod, resultCallback: (Bundle) -> Unit): (ProcessingLaunchDTO) -> Unit = {}
        override fun retrieveImmediateFlowLauncher(type: Processing, resultCallback: (Bundle) -> Unit): (String) -> Unit = {}
    }

    @Test
    fun orderTakesEntityCurrencyAndDefaultMultiplier() {
        ConfigStore.init(app)
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val store = SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
        val entity = Gson().fromJson("""{"id":"p1","type":"xxpay","key":"m-7","currency":"CNY","min_price":5.0}""", ProcessingEntity::class.java)
        val order = Order("s1", "1Month", "1 Month Premium", 2.0f)

        val prepared = XxProvider(store, AccountRepository2(app), app).createOrder(entity, order, PayMethod.Alipay).blockingGet() as Order

        assertEquals("CNY", prepared.currency)
        assertEquals("m-7", prepared.processingMerchantID)
        assertEquals(Processing.XXPay, prepared.processingType)
        assertEquals(PayMethod.Alipay, prepared.payMethod)
        assertTrue(prepared.orderRef.isNotBlank())
        assertEquals(36.0f, prepared.amountData!!.processingAmount, 0.001f)
    }
}
