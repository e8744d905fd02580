package com.free.vpn.proxy.hotspot

import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import java.util.Locale

/** A trial build: one that creates a trial account at first start. */
val isTrialBuild: Boolean get() = BuildConfig.INITIALLY_CREATE_TRIAL

/** A build for an app market; the build's flavor (manifest meta-data "flavor") names it. */
fun getIsMarketBuild(): Boolean = IntentUtils.getFlavor()?.contains("market", ignoreCase = true) == true

/** A build of the Chinese product suite (flavor "china..."): plans are shown by their Chinese names. */
fun getIsCnProductSuit(): Boolean = IntentUtils.getFlavor()?.startsWith("china", ignoreCase = true) == true

/** The id the profile shows for this user: the device id the backend knows the account by. */
fun getUserId(context: Context): String = getAndroidId(context)

/** Whether the user has to sign in first (no logged-in account yet). */
fun isSignInRequired(): Boolean = !AccountRepository.settings.isLoggedIn()

/** A device in mainland China: its SIM (else network) country is CN, else the system locale's country. */
val Context.isChinaDevice: Boolean
    get() {
        val telephony = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val country = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return country.equals("cn", ignoreCase = true)
    }

/** The QR screen's China-device case: the WeChat QR is shown like the Alipay one (no save/next/copy). */
val Fragment.isSpecialCase: Boolean get() = requireContext().isChinaDevice
