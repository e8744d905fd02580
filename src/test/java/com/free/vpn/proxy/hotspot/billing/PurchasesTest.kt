/*
 * Drives purchase flows end to end from MainActivity against a locally served SupportBackend,
 * whose base URL is written into ConfigStore's account API list. Before each test,
 * signedInWithConfigs installs a synchronous test WorkManager using the app's worker factory,
 * stores configs in the app's SettingsStore, and logs in a new trial account. The tests click
 * through to a QR page, mark orders paid through the backend's admin endpoint, and then run the
 * order checker or return from the QR page. waitFor polls until the results have reached the
 * account and the screens.
 */
package com.free.vpn.proxy.hotspot.billing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.DaoHolder
import com.free.vpn.proxy.hotspot.LocalServerRepository
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.analytics.ProcessingDataEvent
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariantType
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountStoreRecord
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersSubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialItemConfig
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.support.above
import com.free.vpn.proxy.hotspot.support.shown
import com.free.vpn.proxy.hotspot.support.tapAtCentre
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.dialog.LoadingDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeResultDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.SubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.billing.update_vip.UpdateToVipFragment
import com.free.vpn.proxy.hotspot.ui.components.TextInputContainerLayout
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragmentArgs
import com.google.gson.Gson
import com.ig.analytics.sdk.Tracker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.TimeUnit

/**
 * Purchases against the backend stand-in, from MainActivity: the plans and the pay method come in as
 * the app stores fetched configs (its SettingsStore), orders open the QR page, and the order checker
 * (enqueued as start-up enqueues it, run by work-testing through the app's worker factory) turns a
 * paid order into the subscription or coins.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own backend, and stop
     * shuts it down afterwards.
     */
    private val backend = SupportBackend()
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()
    /**
     * A getter, so each read goes back to the app's AppComponent for its SettingsStore.
     */
    private val store get() = (app.generatedComponent() as AppComponent).settingsStore.get() as SettingsStore
    private val settings get() = AccountRepository.settings as AppSettingsImpl
    /**
     * nanoTime makes the address differ for every test instance, so createTrialEmail registers a
     * new account on the backend each time.
     */
    private val email = "buyer${System.nanoTime()}@mail.test"

    @Before
    fun signedInWithConfigs() {
        // Written first, so the AccountRepository calls below go to this test's backend.
        ConfigStore.prefs.edit().putString("acc_api_urls", """["${backend.base}"]""").commit()
        // The test WorkManager is installed before anything enqueues work. SynchronousExecutor
        // runs workers without a thread pool, and app.workerFactory builds them the way the app
        // does.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        // One enabled processing of type backend that pays by wechat in CNY, with its create and
        // check URLs on the local backend.
        store.billingConfig = Gson().fromJson("""{"processings":[{"enabled":true,"id":"b1","type":"backend","method":"wechat","currency":"CNY",
            "createOrderUrl":"${backend.base}rest/order/create","checkOrderUrl":"${backend.base}rest/order/checkSubs"}]}""", BillingConfig::class.java)
        // One default plan, 1Month at 9.99. Its subtitle template names TOTAL_PRICE and CURRENCY,
        // and the first test reads it filled in as "9.99 CNY". Each ${'$'} puts a literal dollar
        // sign into the Kotlin raw string.
        store.subscriptionConfig = Gson().fromJson("""{"id":"c1","weight":1,"general":[{"position":0,"enabled":true,"default":true,
            "product_id":"1Month","product_name":"1 Month Premium","price":9.99,"title_1":{"en":"1 Month"},
            "subtitle_1":{"en":"${'$'}{TOTAL_PRICE} ${'$'}{CURRENCY}"}}]}""", SubscriptionConfig::class.java)
        // blockingGet waits for each call, so the account exists and is signed in, as a MANUAL
        // login, before any test body runs.
        AccountRepository.createTrialEmail(email, "secret12").blockingGet()
        settings.handleLoginResponse(AccountRepository.getTokenEmail(email, "secret12").blockingGet(), AccountSource.MANUAL)
    }

    @After
    fun stop() = backend.stop()

    /**
     * The fragment at the current destination: the nav host in fragment_container, then its
     * primary navigation fragment. Each !! fails the test if nothing is shown.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Polls done for up to 10 s of real time, idling the main looper and sleeping 20 ms between
     * checks so that work posted from other threads can run. The final assertTrue turns a timeout
     * into a failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(done())
    }

    /**
     * A RecyclerView has child views only after layout. Measuring and laying it out at 1000 by
     * 1000 px creates the rows, so getChildAt can return one. index is a child position, not an
     * adapter position.
     */
    private fun RecyclerView.row(index: Int): View { measure(0, 0); layout(0, 0, 1000, 1000); return getChildAt(index) }

    /** The QR page the order opened: its order, after checking the link names it. */
    private fun MainActivity.qrOrder(): Order {
        // The QR page opens once the order has been created, so the test waits for that
        // destination.
        waitFor { navController.currentDestination!!.id == R.id.showQrFragment }
        val args = ShowQrFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        // The order arrives as JSON in the navigation arguments. The QR link must be the fixed
        // pay-link prefix followed by the order's orderRef.
        return Gson().fromJson(args.order, Order::class.java).also { assertEquals("weixin://wxpay/bizpayurl?pr=" + it.orderRef, args.qrLink) }
    }

    private fun MainActivity.plans(): SubscriptionsFragment {
        // Opens the plans from the drawer's buy button. Each call navigates again, so a test can
        // end up holding more than one SubscriptionsFragment.
        vb.drawerContent.btnBuySubscription.performClick()
        ShadowLooper.idleMainLooper()
        return screen() as SubscriptionsFragment
    }

    /** The default plan ordered with the first pay method: the order its QR page opened with. */
    private fun MainActivity.orderAPlan(screen: SubscriptionsFragment): Order {
        // The plan list fills asynchronously, so the test waits for it before choosing a plan.
        waitFor { screen.sbsAdapter.viewModels.isNotEmpty() }
        // Clicking the logo of row 0 selects the first pay method.
        screen.vb.payMethods.row(0).findViewById<View>(R.id.logo).performClick()
        screen.vb.btnContinue.performClick()
        return qrOrder()
    }

    /** Back from [order]'s QR page, paid first at the processor when [pay]: [order], once "Please wait" closed. */
    private fun MainActivity.backFromQr(screen: Fragment, order: Order, pay: Boolean): Order {
        // Paying before leaving means the check made on return already finds the order paid.
        if (pay) backend.post("admin/orderPaid", "orderRef=${order.orderRef}")
        // The toolbar's navigation button leaves the QR page. The wait below is for the
        // LoadingDialog that the return shows.
        vb.toolbarLayout.btnNav.performClick()
        // Waits until no LoadingDialog remains on the screen, which means the check made on return
        // has answered.
        waitFor { screen.childFragmentManager.fragments.none { it is LoadingDialog } }
        return order
    }

    /** Continue on [screen] with the processing's order address at a closed port: once "Please wait" closed, the toast's text. */
    private fun continueUnreachable(screen: Fragment, btnContinue: View): String? {
        // Points every processing's createOrderUrl at a closed local port, so the create request
        // fails to connect.
        store.billingConfig = store.billingConfig!!.run { copy(processingEntities = processingEntities!!.map { it.copy(createOrderUrl = "http://127.0.0.1:1/") }) }
        btnContinue.performClick()
        // The wait needs both a toast and a closed loading dialog, so the toast read afterwards
        // belongs to the failure.
        waitFor { ShadowToast.getTextOfLatestToast() != null && screen.childFragmentManager.fragments.none { it is LoadingDialog } }
        return ShadowToast.getTextOfLatestToast()
    }

    /** One run of the order checker, enqueued as start-up enqueues it. */
    private fun checkOrders() {
        // A 0 ms delay, so the test WorkManager can run the work without the test driver releasing
        // a delay.
        OrderCheckerWorker.schedule(app, 0L)
        // Waits until no work tagged with the worker's class name is still RUNNING.
        waitFor { WorkManager.getInstance(app).getWorkInfosByTag(OrderCheckerWorker::class.java.name).get().none { it.state == WorkInfo.State.RUNNING } }
        // Ten more idles with 20 ms sleeps give results posted back to the main thread time to
        // apply before the assertions.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    @Config(shadows = [LastWebView::class])
    fun planOrderOpensTheQrAndOnlyAPaidOrderMakesTheSubscriptionActive() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.plans()
        waitFor { screen.sbsAdapter.viewModels.isNotEmpty() }
        // no discount runs: neither the discount header nor its picture shows
        assertTrue(listOf(screen.vb.discountHeader!!.root, screen.vb.discountImage!!).none { it.isShown })
        // the plan cell reads the served period and price
        waitFor { screen.vb.sbsList.row(0).let { c -> "${c.findViewById<TextView>(R.id.title).text} ${c.findViewById<TextView>(R.id.subtitle).text}" } == "1 Month 9.99 CNY" }
        // the pay method's row says which method it is
        assertEquals(activity.getString(R.string.wechat_pay), screen.vb.payMethods.row(0).findViewById<TextView>(R.id.pay_method_name).text.toString())
        val order = activity.orderAPlan(screen)
        // The config's default plan is the one that was ordered.
        assertEquals("1Month", order.productId)
        // the QR page opened with no error (the launch runs on the main thread)
        assertTrue(Tracker.trackedEvents.none { (it as? ProcessingDataEvent)?.params?.get("event") == "QrCodeShowActivityLaunchError" })
        // priced in the processor's currency at the built-in rate (the config names none)
        assertEquals("CNY", order.currency)
        // 9.99 × 7.2 gives about 71.93 in CNY. The 0.01 tolerance absorbs float rounding.
        assertEquals(9.99f * 7.2f, order.amountData!!.processingAmount, 0.01f)

        // An unpaid order, once checked, leaves the account on its trial.
        checkOrders()
        assertEquals(SubscriptionStatus.TRIAL, settings.getSubscriptionStatus())
        // The order is marked paid at the backend, and a second checker run then turns it into the
        // general subscription.
        backend.post("admin/orderPaid", "orderRef=${order.orderRef}")
        checkOrders()
        // The account updates after the worker finishes, so the test waits for the subscription's
        // orderRef.
        waitFor { settings.getAccount()?.generalSubscription?.orderRef == order.orderRef }
        assertEquals(SubscriptionStatus.ACTIVE, settings.getAccount()!!.generalSubscription!!.subscriptionStatus)

        // an Alipay order, through the QR tutorial's "Show QR code": its pay link loads in a WebView made on the main
        // thread while "Please wait" stays, and the page's redirect to an alipays:// link opens Alipay with that link
        store.billingConfig = store.billingConfig!!.run { copy(processingEntities = processingEntities!! + processingEntities[0].copy(id = "b2", method = PayMethod.Alipay)) }
        // Clearing qr_tutorial_shown brings up the QR tutorial, whose btn_show_qr is clicked
        // below.
        ConfigStore.prefs.edit().putBoolean("qr_tutorial_shown", false).commit()
        val alipay = activity.plans()
        // The list must have two rows once the second processing arrives. The Alipay row is then
        // picked by its name text, and single() fails unless exactly one row matches.
        waitFor { alipay.vb.payMethods.adapter!!.itemCount == 2 }
        (0..1).map { alipay.vb.payMethods.row(it) }.single { it.findViewById<TextView>(R.id.pay_method_name).text == activity.getString(R.string.action_pay_by_alipay) }
            .findViewById<View>(R.id.logo).performClick()
        alipay.vb.btnContinue.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.btn_show_qr).performClick()
        // LastWebView records the WebView as soon as its client is set, so the wait ends once the
        // pay flow has made one.
        waitFor { LastWebView.made != null }
        val web = LastWebView.made!!
        val link = shadowOf(web).lastLoadedUrl
        // webViewLooper is the looper the WebView was created on, and it must be the main one.
        assertEquals(Looper.getMainLooper(), web.webViewLooper)
        // The loaded URL is the fixed alipays start link, ending in this order's orderRef.
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=" + alipay.order!!.orderRef, link)
        // The LoadingDialog is still up while the pay page loads.
        assertTrue(alipay.childFragmentManager.fragments.any { it is LoadingDialog })
        // A hand-built WebResourceRequest describing a main-frame redirect to the same link is
        // handed to the client, just as a page redirect would be.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest { override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true; override fun isRedirect() = true; override fun hasGesture() = false
            override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>() })
        // peekNextStartedActivity leaves the started intent in place for nextStartedActivity
        // below.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is ACTION_VIEW with the link as its data.
        assertEquals(Intent.ACTION_VIEW to link, shadowOf(activity).nextStartedActivity.run { action to dataString })
    }

    @Test
    fun backFromTheQrPageChecksTheOrderAndAPaidOneIsAccepted() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.plans()
        // Each round orders the default plan and returns from its QR page, paying first when pay
        // is true.
        fun orderAndBack(pay: Boolean) = activity.backFromQr(screen, activity.orderAPlan(screen), pay)
        val unpaid = orderAndBack(pay = false)
        // After the check made on return, the unpaid order is still in the order DAO's not-paid
        // list.
        assertTrue(DaoHolder.orderDao.getNotPayedOrders().blockingGet().any { it.orderRef == unpaid.orderRef })
        assertEquals(SubscriptionStatus.TRIAL, settings.getSubscriptionStatus())

        val paid = orderAndBack(pay = true)
        // A paid order found on return shows SubscriptionAcceptedDialog on the paywall.
        waitFor { screen.childFragmentManager.fragments.any { it is SubscriptionAcceptedDialog } }
        val accepted = screen.childFragmentManager.fragments.filterIsInstance<SubscriptionAcceptedDialog>().single()
        assertEquals(activity.getString(R.string.title_subscription_accepted), accepted.requireView().findViewById<TextView>(R.id.title).text.toString())
        accepted.requireView().findViewById<View>(R.id.btnOk).performClick()
        ShadowLooper.idleMainLooper()
        // The account is expected to hold the paid orderRef as its general subscription once the
        // dialog is confirmed.
        waitFor { settings.getAccount()?.generalSubscription?.orderRef == paid.orderRef }
        // The account screen, opened from the drawer, shows the product id as the subscription
        // name and the orderRef as the payment id.
        activity.vb.drawerContent.btnAccount.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(paid.productId, activity.findViewById<TextView>(R.id.sub_name).text.toString())
        assertEquals(paid.orderRef, activity.findViewById<TextView>(R.id.payment_id_value).text.toString())

        // an order whose processor can't be reached: "Please wait" closes and a toast gives the failure's text
        val failing = activity.plans()
        waitFor { failing.sbsAdapter.viewModels.isNotEmpty() }
        failing.vb.payMethods.row(0).findViewById<View>(R.id.logo).performClick()
        // The toast's text is the connection failure's message.
        assertEquals("Failed to connect to /127.0.0.1:1", continueUnreachable(failing, failing.vb.btnContinue))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun wechatOrderThroughADalizfProcessingOpensTheQr() {
        // A single processing of type dalizf with a key and a token, and with its create and check
        // URLs on the local backend.
        store.billingConfig = Gson().fromJson("""{"processings":[{"enabled":true,"id":"d1","type":"dalizf","method":"wechat","currency":"CNY",
            "key":"m1","token":"t1","createOrderUrl":"${backend.base}mapi.php","checkOrderUrl":"${backend.base}api.php"}]}""", BillingConfig::class.java)
        // a running discount offered through the pre-offer: its Grab opens the discounted paywall
        store.discountStartRecord = DiscountStoreRecord(System.currentTimeMillis(), DiscountType.SBS_EXPIRED)
        // With a Preoffer-type promo variant stored, the drawer's buy button leads to a screen
        // with btn_grab_offer, which is clicked next.
        store.discountPromoVariant = DiscountPromoVariant("p", 1, DiscountPromoVariantType.Preoffer, null, null, null, null, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.vb.drawerContent.btnBuySubscription.performClick()
        ShadowLooper.idleMainLooper()
        activity.screen().requireView().findViewById<View>(R.id.btn_grab_offer).performClick()
        ShadowLooper.idleMainLooper()
        val screen = activity.screen() as SubscriptionsFragment
        waitFor { screen.sbsAdapter.viewModels.isNotEmpty() }
        // A running discount shows the discount header on the paywall.
        assertTrue(screen.vb.discountHeader!!.root.isShown)
        assertEquals(activity.getString(R.string.select_payment), screen.vb.tvSelectPayment.text.toString())
        assertTrue(above(screen.vb.tvSelectPayment, screen.vb.payMethods))
        // the header's "50" and its "%" on one row, the "%" to the right
        val (value, percent) = screen.vb.discountHeader!!.run { discountPercentValue to percentLabel }
        // Window coordinates of both views. Equal y values put them on one row, and a percent x at
        // or beyond the value's right edge puts the percent sign to its right.
        val (v, p) = listOf(value, percent).map { IntArray(2).also(it::getLocationInWindow) }
        assertTrue(value.text.toString() == "50" && percent.isShown && v[1] == p[1] && p[0] >= v[0] + value.width)
        // the WeChat row lies below the screen: a finger's swipe up scrolls to it, a tap at its centre chooses it
        val logo = screen.vb.payMethods.getChildAt(0).findViewById<View>(R.id.logo)
        // Five touch events 300 ms apart at x 360 are sent to the decor view. They are a down at y
        // 1400, moves to 1100, 800 and 500, and an up at 500, which makes a 900 px swipe up.
        listOf(1400f, 1100f, 800f, 500f, 500f).forEachIndexed { i, y -> activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, i * 300L,
            if (i == 0) MotionEvent.ACTION_DOWN else if (i == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, 360f, y, 0)) }
        // One second of simulated time lets the scroll settle before the logo is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(logo.shown())
        tapAtCentre(activity, logo)
        // The tap selected WeChat as the paywall's pay method.
        assertEquals(PayMethod.Wechat, screen.selectedPayMethod)
        screen.vb.btnContinue.performClick()
        val unpaid = activity.qrOrder()
        assertEquals("1Month", unpaid.productId)
        assertTrue(Tracker.trackedEvents.none { (it as? ProcessingDataEvent)?.params?.get("event") == "QrCodeShowActivityLaunchError" })
        // back from the QR page, the trade's status check answers NOTPAY: no message and no acceptance
        activity.backFromQr(screen, unpaid, pay = false)
        // The check made on return is recorded as an OrderStatusResult event for this orderRef
        // with data NOTPAY. Waiting for it makes sure the check has answered before the toast and
        // dialog are checked.
        waitFor { Tracker.trackedEvents.any { (it as? ProcessingDataEvent)?.params?.run { get("event") == "OrderStatusResult" && get("orderRef") == unpaid.orderRef && get("data") == "NOTPAY" } == true } }
        ShadowLooper.idleMainLooper()
        // No toast at all is expected, so the latest toast text is null.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertTrue(screen.childFragmentManager.fragments.none { it is SubscriptionAcceptedDialog })
        // a second trade, paid while its QR page is open, is accepted and the work the app starts then grants its plan
        val paid = activity.backFromQr(screen, activity.orderAPlan(screen), pay = true)
        waitFor { screen.childFragmentManager.fragments.any { it is SubscriptionAcceptedDialog } }
        waitFor { settings.getAccount()?.generalSubscription?.orderRef == paid.orderRef }
        assertEquals(SubscriptionStatus.ACTIVE, settings.getAccount()!!.generalSubscription!!.subscriptionStatus)
    }

    @Test
    fun aPaidOrderLeftPendingIsRegisteredByTheWorkerTheAppStarts() {
        // a paid order whose registration failed is kept pending and the register worker started (PaymentResponseHandler)
        backend.post("rest/order/create", "orderRef=R1&period=1Month&amount=9.99&payMethod=wechat&email=$email")
        backend.post("admin/orderPaid", "orderRef=R1")
        // pendingOrder holds R1, and the wait below ends when it is cleared.
        store.pendingOrder = Order("S1", "1Month", "1Month", 9.99f, orderRef = "R1")
        // The activity is only set up here; no reference to it is kept.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SubscriptionRegisterWorker.start(app, true)
        // The worker's unique work is named after the package plus ".sbs.reg". single() fails
        // unless exactly one such work exists.
        val id = WorkManager.getInstance(app).getWorkInfosForUniqueWork(app.packageName + ".sbs.reg").get().single().id
        // The test driver marks the work's constraints and initial delay as met, so WorkManager
        // runs it now on the synchronous executor.
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setAllConstraintsMet(id); setInitialDelayMet(id) }
        // A null pendingOrder means the worker registered R1 and cleared it.
        waitFor { store.pendingOrder == null }
    }

    @Test
    fun boughtCoinsArriveOncePaidAndNoCoinPaysNothing() {
        // with no coins the charge and a coin-paid prize are refused, the trial stays
        assertTrue(runCatching { AccountRepository.chargeCoins(1).blockingGet() }.isFailure)
        // Either an error result or a thrown error counts as refused, because getOrDefault(true)
        // maps a throw to true.
        assertTrue(runCatching { AccountRepository.registerSubscription(1, "1Week", "spin-1", fromCoin = true).blockingGet().isError }.getOrDefault(true))
        // A spin config whose four item lists are all the same single 1Week prize, so the wheel
        // has one item whatever the account's state.
        store.spinWheelConfigVariant = listOf(SpinItem("w", "w", "w", "1Week", 1f)).let {
            SpinWheelConfigVariant(true, "v1", null, false, null, 1, spinItemsGeneral = it, spinItemsTrial = it, spinItemsPayed = it, spinItemsFree = it)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.vb.drawerContent.btnWheelOfFortune.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.sliderBuyButton).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.btnPurchase).performClick()
        ShadowLooper.idleMainLooper()
        // The slider's buy button and then btnPurchase lead to this pay-methods dialog. single()
        // fails unless exactly one is shown.
        val dialog = activity.screen().childFragmentManager.fragments.filterIsInstance<SubscriptionPayMethodsDialog>().single()
        // as laid out in its window, the dialog shows its pay method with its word and a Continue a finger can tap
        val method = dialog.requireView().findViewById<RecyclerView>(R.id.pay_methods).getChildAt(0)
        val continueButton = dialog.requireView().findViewById<View>(R.id.btn_continue)
        assertEquals(activity.getString(R.string.wechat_pay), method.findViewById<TextView>(R.id.pay_method_name).text.toString())
        // Non-zero sizes show that the dialog was laid out in its window, not merely inflated.
        assertTrue(method.findViewById<View>(R.id.logo).width > 0 && continueButton.width > 0 && continueButton.height > 0)
        method.findViewById<View>(R.id.logo).performClick()
        continueButton.performClick()
        val order = activity.qrOrder()
        // Buying coins orders the product spin.coin.5, and the paid check below expects 5 coins
        // from it.
        assertEquals("spin.coin.5", order.productId)

        backend.post("admin/orderPaid", "orderRef=${order.orderRef}")
        checkOrders()
        // Five coins arrive while the subscription stays a trial.
        waitFor { settings.getAccount()?.coinsStatus?.amount == 5 }
        assertEquals(SubscriptionStatus.TRIAL, settings.getSubscriptionStatus())
    }

    @Test
    fun dedicatedServerOrderAddsTheServerOncePaid() {
        // saveServers suspends, so runBlocking waits until the DE server is stored before any
        // screen reads the list.
        runBlocking {
            ((app.generatedComponent() as AppComponent).localServerRepository.get() as LocalServerRepository).saveServers(listOf(Server(
                guid = "de1", city = "Berlin", country = "DE", countryName = "DE", domain = "b.example", load = 1, vip = false, isFree = false, personal = true)))
        }
        // One default item, with product_id_suffix month and amount 30. Together with the DE
        // server, the order's product id is expected to be p.personal.de.month.
        store.personalServersScreenSubscriptionConfig = Gson().fromJson("""{"id":"p","weight":1,"items":[{"position":0,"enabled":true,"default":true,
            "special":false,"product_id_suffix":"month","amount":30}]}""", PersonalServersSubscriptionConfig::class.java)
        // Set to true so that buying opens the QR page without the tutorial step.
        ConfigStore.prefs.edit().putBoolean("qr_tutorial_shown", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.openTryDedicated)
        ShadowLooper.idleMainLooper()
        val screen = activity.screen() as PersonalServersSubsFragment
        // Waits until the server list has items.
        waitFor { screen.personalServersAdapter.itemCount > 0 }
        // the labels name the choices and the amount
        assertEquals(listOf(R.string.choose_country, R.string.choose_plan, R.string.select_payment, R.string.amount).map(activity::getString),
            listOf(screen.vb.titleChooseCountry, screen.vb.titleChoosePlan, screen.vb.titleSelectPayment, screen.vb.amountTitle).map { it.text.toString() })
        // each title stands above the list it names
        assertTrue(screen.vb.run { above(titleChooseCountry, countryList) && above(titleChoosePlan, planList) && above(titleSelectPayment, payMethods) })
        screen.vb.payMethods.row(0).findViewById<View>(R.id.logo).performClick()
        screen.vb.btnBuy.performClick()
        val order = activity.qrOrder()
        assertEquals("p.personal.de.month", order.productId)

        backend.post("admin/orderPaid", "orderRef=${order.orderRef}")
        checkOrders()
        // The account's single personal server carries this orderRef, and its country code is DE.
        waitFor { settings.getAccount()?.personalServers?.singleOrNull()?.orderRef == order.orderRef }
        assertEquals("DE", settings.getAccount()!!.personalServers.single().countryCode)
    }

    @Test
    fun promoCodeReportsUnknownAppliedAndUsedCodes() {
        // Registers SPRING24 on the backend as a valid code.
        backend.post("admin/promo", "code=SPRING24")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.plans()
        // Opens the promo dialog, types the code and applies it. It returns the result dialog's
        // subtitle after dismissing the dialog, so the next call finds a single dialog again.
        fun apply(code: String): String {
            screen.vb.btnHavePromoCode.performClick()
            ShadowLooper.idleMainLooper()
            val dialog = screen.childFragmentManager.fragments.filterIsInstance<PromoCodeDialog>().single()
            dialog.requireView().findViewById<EditText>(R.id.promoCodeField).setText(code)
            dialog.requireView().findViewById<View>(R.id.btnApply).performClick()
            waitFor { screen.childFragmentManager.fragments.any { it is PromoCodeResultDialog } }
            val result = screen.childFragmentManager.fragments.filterIsInstance<PromoCodeResultDialog>().single()
            return result.requireView().findViewById<TextView>(R.id.subtitle).text.toString()
                .also { result.dismiss(); ShadowLooper.idleMainLooper() }
        }
        // a code too short is refused in place: the field's container shows its label, in its error colour
        screen.vb.btnHavePromoCode.performClick()
        ShadowLooper.idleMainLooper()
        // The dialog's view is kept so its field and label can be read after the refused apply.
        val short = screen.childFragmentManager.fragments.filterIsInstance<PromoCodeDialog>().single().requireView()
        val box = short.findViewById<TextInputContainerLayout>(R.id.promoCodeLayout)
        box.findViewById<EditText>(R.id.promoCodeField).setText("abc")
        short.findViewById<View>(R.id.btnApply).performClick()
        ShadowLooper.idleMainLooper()
        val label = box.findViewById<TextView>(R.id.label)
        // The container's error flag, a shown label and the label_error_color text colour must all
        // hold at once.
        assertTrue(box.error && label.isShown && label.currentTextColor == activity.getColor(R.color.label_error_color))
        assertEquals(activity.getString(R.string.promo_code_label), label.text.toString())
        // Closing it lets apply find a single PromoCodeDialog later.
        short.findViewById<View>(R.id.btnClose).performClick()
        ShadowLooper.idleMainLooper()
        // An unknown code gives the invalid message.
        assertEquals(activity.getString(R.string.subtitle_promo_use_fail_invalid), apply("NOSUCH1"))
        // The registered code gives the subscription success message and sets ConfigStore's
        // promo_activated.
        assertEquals(activity.getString(R.string.subtitle_promo_success_subscription), apply("SPRING24"))
        assertTrue(ConfigStore.prefs.getBoolean("promo_activated", false))
        // The same code entered again is reported as used.
        assertEquals(activity.getString(R.string.subtitle_promo_use_fail_used), apply("SPRING24"))
    }

    @Test
    fun aGeneralSubscriberUpdatesToVipFromTheServersVipTabPayingTheDifference() {
        ConfigStore.setSplashShowed() // a returning user: no first-launch tutorial
        // A paid order G1, created at the backend for this account's email, gives the account a
        // general subscription. Logging in again loads it.
        backend.post("rest/order/create", "orderRef=G1&period=1Month&amount=9.99&payMethod=wechat&email=$email")
        backend.post("admin/orderPaid", "orderRef=G1")
        settings.handleLoginResponse(AccountRepository.getTokenEmail(email, "secret12").blockingGet(), AccountSource.MANUAL)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A tutorial config whose only item is vip_servers_for_general_sbs_step2. Its bubble is
        // tapped below to reach paywallFragment.
        activity.settingsStore.tutorialConfig = TutorialConfig("Done", "完成",
            listOf(TutorialItemConfig("vip_servers_for_general_sbs_step2", "Next", description = "VIP servers: pay only for the days left")))
        (activity.screen() as VpnFragment).vb.serverContainer.performClick()
        val overlay = activity.vb.tutorialOverlay
        // Repeats up to 100 times, each round moving the looper's clock 50 ms while done is false.
        // That is at most 5 s of simulated time with no real sleeping.
        fun waitWithClock(done: () -> Boolean) = repeat(100) { if (!done()) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        waitWithClock { overlay.root.visibility == View.VISIBLE }
        // the bubble (a Flow) takes the size of its words; a finger's tap at its centre reaches it
        assertTrue(overlay.bubble.width > 0 && overlay.bubble.height > 0)
        tapAtCentre(activity, overlay.bubble)
        waitWithClock { activity.navController.currentDestination!!.id == R.id.paywallFragment }
        val screen = activity.screen() as UpdateToVipFragment
        // The amount on the card, parsed as a Float, is what the order must carry as
        // originalAmount.
        val difference = screen.vb.infoCard.tvAmountValue.text.toString().toFloat()
        // the card says what it offers and the amount's currency; the pay methods' label says what they are for
        assertEquals(listOf(R.string.action_upgrade_vip, R.string.currency_sign, R.string.select_payment).map(activity::getString),
            listOf(screen.vb.infoCard.infoTitle, screen.vb.infoCard.tvEnd, screen.vb.tvSelectPayment).map { it.text.toString() })
        assertTrue(above(screen.vb.tvSelectPayment, screen.vb.payMethods))
        screen.vb.payMethods.row(0).findViewById<View>(R.id.logo).performClick()
        // the order's backend can't be reached: "Please wait" closes and a toast says why
        val reachable = store.billingConfig
        assertEquals("Failed to connect to /127.0.0.1:1", continueUnreachable(screen, screen.vb.btnContinue))
        // Restores the config saved before continueUnreachable replaced every createOrderUrl, so
        // the next Continue reaches the backend.
        store.billingConfig = reachable
        screen.vb.btnContinue.performClick()
        val order = activity.qrOrder()
        // The upgrade order's productId is updateVip.
        assertEquals("updateVip", order.productId)
        assertEquals(difference, order.originalAmount)

        checkOrders()
        // While the order is unpaid, the account stays General.
        assertEquals(VipStatus.General, settings.getVipStatus())
        backend.post("admin/orderPaid", "orderRef=${order.orderRef}")
        checkOrders()
        waitFor { settings.getAccount()?.vipStatus == VipStatus.Vip }
        // The VIP subscription ends when the general one does, so the amount paid covers only the
        // days left.
        assertEquals(settings.getAccount()!!.generalSubscription!!.endAt, settings.getAccount()!!.vipSubscription!!.endAt)
    }

    @Test
    fun upgradeToVipOpensTheVipTabFirst() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // openSubscriptions with the Servers origin and true gives the directions to the paywall.
        activity.navController.navigate(activity.openSubscriptions(SbsScreenLaunchOrigin.Servers, true))
        ShadowLooper.idleMainLooper()
        // The view state is VIP right after opening.
        assertTrue((activity.screen() as SubscriptionsFragment).vm.viewState.value.isVip())
    }
}

/** Robolectric's WebView that keeps the last one given a client: the pay flows keep their off-screen WebViews nowhere a test reaches. */
@Implements(WebView::class)
class LastWebView : ShadowWebView() {
    /**
     * Calls through to the shadow, then keeps the real WebView behind it in made.
     */
    @Implementation
    override fun setWebViewClient(client: WebViewClient) { super.setWebViewClient(client); made = realView as WebView }

    /**
     * A companion field, so it keeps the last WebView given a client in this run until another
     * replaces it.
     */
    companion object { var made: WebView? = null }
}
