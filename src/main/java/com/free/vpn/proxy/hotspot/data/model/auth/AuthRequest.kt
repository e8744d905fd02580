/*
 * Builds the parameter set for an account API call and turns it into request data, a readable log
 * dump or a one-line string. The caller sets whichever public string fields the endpoint needs.
 * createParams then drops blank fields, renames keys by endpoint type, and always adds a seconds
 * timestamp and hash values. Each output calls createParams afresh and so gets a new timestamp.
 * createRequestString uses its deviceId argument, while the other two use the constructor's.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import android.os.Build

import com.free.vpn.proxy.hotspot.encodeParams
import com.free.vpn.proxy.hotspot.getKeyHash
import com.free.vpn.proxy.hotspot.getSignatureHash
import com.free.vpn.proxy.hotspot.toRequestData

import java.util.Locale
import java.util.concurrent.TimeUnit

class AuthRequest(val type: AccountApiEndpointType,
    val deviceId: String
) {

    var userToken: String = ""
    var newPassword: String = ""
    var login: String = ""

    private val deviceType = "android"

    var promoCode: String = ""
    var googleIdToken: String = ""

    var email: String = ""

    var newEmail: String = ""

    var phone: String = ""

    var newPhone: String = ""

    var password: String = ""

    // Эта функция создает полную карту параметров, включая device_id
    private fun createParams(deviceId: String): Map<String, String> {
        // Values are nullable so that blank fields can be stored as null and removed by one filter
        // at the end. Insertion order is kept and sets the key order in every output.
        val params = mutableMapOf<String, String?>()
        params["email"] = email.takeUnless { it.isBlank() }
        params["new_email"] = newEmail.takeUnless { it.isBlank() }
        params["phone"] = phone.takeUnless { it.isBlank() }
        params["new_phone"] = newPhone.takeUnless { it.isBlank() }
        params["pwd"] = password.takeUnless { it.isBlank() }
        params["token"] = userToken.takeUnless { it.isBlank() }
        params["newPwd"] = newPassword.takeUnless { it.isBlank() }
        params["code"] = promoCode.takeUnless { it.isBlank() }
        // При смене данных аккаунта логин передается как oldLogin
        params[if (type == AccountApiEndpointType.CHANGE_ACCOUNT_DATA) "oldLogin" else "login"] = login.takeUnless { it.isBlank() }

        // Device ID передается как отдельное поле
        val deviceIdKey = when (type) {
            AccountApiEndpointType.CHANGE_ACCOUNT_DATA -> "idfa"
            AccountApiEndpointType.ORDER_IDFA -> "value"
            else -> KEY_DEVICE_ID
        }
        // Example: deviceId "abc" gives value=abc for ORDER_IDFA, idfa=abc for CHANGE_ACCOUNT_DATA
        // and aToken=abc for any other type. A blank deviceId leaves the key out.
        params[deviceIdKey] = deviceId.takeUnless { it.isBlank() }

        // Поля, которые нужны только для GET_TOKEN и ORDER_IDFA
        if (type == AccountApiEndpointType.GET_TOKEN || type == AccountApiEndpointType.ORDER_IDFA) {
            params[KEY_DEVICE_TYPE] = deviceType.takeUnless { it.isBlank() }
            // If both Build fields are empty, the string is a single space, which counts as blank,
            // so deviceName is left out.
            params[KEY_DEVICE_NAME] = "${Build.MANUFACTURER} ${Build.MODEL}".takeUnless { it.isBlank() }
        }

        // Поля безопасности, которые передаются всегда
        val ts = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
        params["ts"] = ts
        // The three hash entries fall back to an empty string rather than null, so they are sent
        // every time even when no hash comes back.
        params["apkSha1"] = getSignatureHash("SHA1") ?: ""
        params["apkMd5"] = getSignatureHash("MD5") ?: ""
        params["keyHsh"] = getKeyHash() ?: ""

        // Removes only the blank optional fields. The !! cannot fail because nulls were filtered
        // out first.
        return params.filterValues { it != null }.mapValues { it.value!! }
    }

    // Единый метод для создания строки запроса
    fun createRequestString(deviceId: String): String {
        val params = createParams(deviceId)
        // Same as joining the entries with "&", with values placed as-is, e.g.
        // email=a@b&aToken=x&deviceType=android&…
        val externalParamsString = params.entries
            .mapIndexed { index, (key, value) ->
                val prefix = if (index == 0) "" else "&"
                "$prefix$key=$value"
            }
            .joinToString(separator = "")

        return toRequestData(encodeParams(0, externalParamsString))
    }

    // Метод для логирования
    fun logString(): String {
        val params = createParams(deviceId)
        val logString = StringBuilder()

        logString.append("AuthRequest:\n")

        // Проходим по всем ключам из params
        for ((key, value) in params) {
            // Делаем первую букву ключа заглавной
            val capitalizedKey = key.replaceFirstChar {
                // Only the first character changes, so "apkSha1" is logged as "ApkSha1" and
                // "new_email" as "New_email".
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            // Добавляем пару ключ-значение в строку
            logString.append("$capitalizedKey : $value\n")
        }

        return logString.toString()
    }

    override fun toString(): String {
        val params = createParams(deviceId)
        val logString = StringBuilder()

        logString.append("AuthRequest:\n")

        for ((key, value) in params) {
            // Every pair, the last one included, is followed by ", ".
            logString.append("$key:$value, ")
        }

        return logString.toString()
    }

    companion object {
        private const val KEY_DEVICE_ID = "aToken"

        private const val KEY_DEVICE_TYPE = "deviceType"

        private const val KEY_DEVICE_NAME = "deviceName"

        private const val TAG = "AuthRequest:\n"

        private const val KEY_EMAIL = "email"

        private const val KEY_NEW_EMAIL = "new_email"

        private const val KEY_PHONE = "phone"

        private const val KEY_NEW_PHONE = "new_phone"

        private const val KEY_PASSWORD = "pwd"

        private const val KEY_NEW_PASSWORD = "newPwd"

        private const val KEY_TOKEN = "token"
    }
}
