package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

/** The preferences file behind the app settings (AccountRepository2, a PrefsStorage). */
val AppSettings.prefs: SharedPreferences
    get() = (this as PrefsStorage).prefs

/** Stores the account an answer carries; an error answer leaves the stored account as it was. */
fun AppSettings.applyAccountResponse(response: AccountResponse) {
    if (!response.isError) {
        (this as AppSettingsEditor).saveAccount(response.account)
    }
}
