/*
 * Builds Accounts straight from JSON and reads the status each one derives, with no store
 * involved. generalSubscription gives active, trial or expired from the UTC end time and the
 * product id, and vipStatus combines the general and VIP subscriptions.
 */
package com.free.vpn.proxy.hotspot.settings

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The status a stored account carries: expiry (UTC end time) decides before the trial mark, VIP needs both subscriptions. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionStatusTest {
    /**
     * Now plus offsetMillis as a UTC timestamp string: 86 400 000 is a day ahead and −60 000 a
     * minute ago.
     */
    private fun utc(offsetMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + offsetMillis))

    /**
     * general and vip are raw JSON fragments; a Kotlin null is interpolated as the text null,
     * which leaves that subscription out.
     */
    private fun account(general: String?, vip: String? = null): Account =
        Gson().fromJson("""{"user":{"email":"a@mail.example"},"subscriptions":$general,"subscriptions_vip":$vip}""", Account::class.java)

    @Test
    fun statusFollowsTheStoredSubscriptions() {
        val day = 86_400_000L
        // For an ordinary product, an end time a day ahead gives active.
        assertEquals(SubscriptionStatus.ACTIVE, account("""{"productId":"month","endAtUtc":"${utc(day)}"}""").generalSubscription?.subscriptionStatus)
        assertEquals(SubscriptionStatus.TRIAL, account("""{"productId":"vpn_1day","endAtUtc":"${utc(day)}"}""").generalSubscription?.subscriptionStatus)
        // Expired even though it is the trial product, because the end time is checked before the
        // trial mark.
        assertEquals(SubscriptionStatus.EXPIRED, account("""{"productId":"vpn_1day","endAtUtc":"${utc(-60_000)}"}""").generalSubscription?.subscriptionStatus)
        // No end time at all reads as expired.
        assertEquals(SubscriptionStatus.EXPIRED, account("""{"productId":"month"}""").generalSubscription?.subscriptionStatus)

        // A running general subscription alone gives General.
        assertEquals(VipStatus.General, account("""{"endAtUtc":"${utc(day)}"}""").vipStatus)
        // The general subscription has expired but a running VIP one is present, so the status is
        // Vip.
        assertEquals(VipStatus.Vip, account("""{"endAtUtc":"${utc(-60_000)}"}""", """{"isVip":true,"endAtUtc":"${utc(day)}"}""").vipStatus)
        // A VIP subscription without a general one gives no VIP status.
        assertEquals(VipStatus.None, account("null", """{"isVip":true,"endAtUtc":"${utc(day)}"}""").vipStatus)
    }
}
