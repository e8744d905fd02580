/*
 * Treats AccountRepository2 as one settings object behind several interfaces and class names,
 * writing through one cast and reading through another. It also checks that a second instance
 * built over the same context sees the stored values. The second test saves accounts that Gson
 * parses, with end times relative to now, and reads the resulting subscription and VIP status,
 * including the sandbox overrides. Values persist in the store, so each read depends on the writes
 * made before it in the same test.
 */
package com.free.vpn.proxy.hotspot.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AppSettingRepository
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings store is one object under all its names, and the subscription status follows the stored account. */
@RunWith(RobolectricTestRunner::class)
class AccountStoreTest {
    /**
     * The Robolectric application context; both instances built from it share the same storage.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Formats now plus offsetMillis as a UTC timestamp in the form the account JSON uses. For
     * example, 86 400 000 gives one day ahead and −60 000 one minute ago.
     */
    private fun utc(offsetMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + offsetMillis))

    /**
     * Builds an Account with a fixed user and token. subscription and vip are raw JSON fragments,
     * so passing the text null leaves that subscription absent.
     */
    private fun account(subscription: String, vip: String = "null") = Gson().fromJson(
        """{"user":{"email":"user@mail.example"},"token":"tok-1","subscriptions":$subscription,"subscriptions_vip":$vip}""",
        Account::class.java,
    )

    @Test
    fun oneStoreUnderEveryName() {
        // Each cast below succeeds only because this one AccountRepository2 object is of every one
        // of those types.
        val settings: AppSettings = AccountRepository2(context)
        (settings as AppSettingsEditor).handleLoginResponse(
            AccountResponse(AccountApiEndpointType.UNDEFINED, account("null")), AccountSource.MANUAL,
        )
        (settings as AppSettingsImpl).putBoolean("installTracked", true)

        // handleLoginResponse stored the manually logged-in account, so its email becomes the
        // login and its token can be read.
        assertTrue(settings.isLoggedIn)
        assertEquals("user@mail.example", settings.login)
        assertEquals("tok-1", (settings as AppSettingRepository).getUserToken())
        assertTrue((settings as AccountRepository).getBoolean("installTracked"))
        // A second instance reads the same stored values.
        val again: AppSettings = AccountRepository2(context)
        assertEquals("user@mail.example", (again as AppSettingsImpl).email)
        // The login source is stored as the enum's ordinal under login_source; the default of -1
        // would show that it was never written.
        assertEquals(AccountSource.MANUAL.ordinal, (again as AccountRepository2).prefs.getInt("login_source", -1))
        settings.setPassword("s3cret")
        // A password set on the first instance can be read through the second one.
        assertEquals("s3cret", again.password)
    }

    @Test
    fun subscriptionStatusFollowsTheStoredAccount() {
        val settings = AccountRepository2(context)
        // No account has been saved in this test yet, so there is no subscription.
        assertEquals(SubscriptionStatus.NONE, settings.subscriptionStatus)

        settings.saveAccount(account("""{"productId":"month","endAtUtc":"${utc(86_400_000)}"}"""))
        // A general product with one day left gives an active status and the General VIP status.
        assertEquals(SubscriptionStatus.ACTIVE, settings.subscriptionStatus)
        assertEquals(VipStatus.General, settings.vipStatus)

        settings.saveAccount(account("""{"productId":"vpn_1day","endAtUtc":"${utc(86_400_000)}"}"""))
        // Same end time, but the vpn_1day product reads as a trial.
        assertEquals(SubscriptionStatus.TRIAL, settings.subscriptionStatus)

        settings.saveAccount(account("""{"productId":"month","endAtUtc":"${utc(-60_000)}"}"""))
        // An end time one minute past gives expired, whatever the product.
        assertEquals(SubscriptionStatus.EXPIRED, settings.subscriptionStatus)
        assertFalse(settings.subscriptionStatus.isActive)

        // An active VIP subscription counts when the general one has lapsed.
        settings.saveAccount(
            account("""{"endAtUtc":"${utc(-60_000)}"}""", """{"isVip":true,"endAtUtc":"${utc(86_400_000)}"}"""),
        )
        // The general subscription expired a minute ago but the VIP one runs a day longer, so the
        // status is active.
        assertEquals(SubscriptionStatus.ACTIVE, settings.subscriptionStatus)
        // A stored sandbox subscription overrides the account's, expired or not.
        settings.setSandboxSubscription(Gson().fromJson("""{"endAtUtc":"${utc(-60_000)}"}""", Subscription::class.java))
        settings.setSandboxVipSubscription(null)
        // With an expired sandbox general subscription and no sandbox VIP one, the VIP status is
        // None, although the saved account's VIP subscription is still running.
        assertEquals(VipStatus.None, settings.vipStatus)
    }
}
