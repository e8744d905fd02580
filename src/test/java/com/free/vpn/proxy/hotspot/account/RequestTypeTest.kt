/*
 * Checks the strings and origin that RequestType derives from an action and a login method. For
 * Login, the method comes first in the key ("PhoneLoginSuccess"), and the origin is MANUAL. For
 * Restore, the action comes first ("RestoreEmailRequest"), the failure key is specific to it, and
 * the origin is UNDEFINED.
 */
package com.free.vpn.proxy.hotspot.account

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.LoginMethod
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.asString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keys, account origin and title an account request (login, sign-up, restore, change) reports. */
@RunWith(RobolectricTestRunner::class)
class RequestTypeTest {

    @Test
    fun loginPutsMethodFirstAndIsAManualAccount() {
        val type = RequestType(AuthAction.Login, LoginMethod.Phone)
        assertEquals("PhoneLoginSuccess", type.successKey)
        assertEquals("RequestError", type.failureKey)
        assertEquals(AccountSource.MANUAL, type.origin)
        // The title is a resource resolved through asString with the application context, so it
        // reads as the English string.
        assertEquals("Sign in", type.titleRes.asString(ApplicationProvider.getApplicationContext<Context>()))
    }

    @Test
    fun restorePutsActionFirstAndHasItsOwnFailureKey() {
        val type = RequestType(AuthAction.Restore, LoginMethod.Email)
        assertEquals("RestoreEmailRequest", type.requestKey)
        assertEquals("RestoreEmailFailed", type.failureKey)
        assertEquals(AccountSource.UNDEFINED, type.origin)
    }
}
