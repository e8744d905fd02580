/*
 * Lists payment channels as singleton subclasses plus a GatewayPay data class that carries a
 * dynamic alias. Each channel has a stored key, a metrics alias, a display label and an enabled
 * flag. parse maps a stored key back to a channel: keys starting with "gateway" build a
 * GatewayPay, and all other keys are looked up in values with Undefined as the fallback. matches
 * treats any two GatewayPay instances as equal, whatever their aliases.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

import android.annotation.SuppressLint
import java.util.Locale

sealed class Processing(
    // 存储值
    private val key: String,
    val metricAlias: String,
    val displayName: String,
    val isEnabled: Boolean = true
) {

    open fun getName(): String = key

    fun matches(other: Processing) = when {
        this is GatewayPay && other is GatewayPay -> true
        else -> this == other
    }

    object RCPay : Processing("rcpay_usdt", "rcpay", "RCPay", false)
    object GooglePlay : Processing("google_play", "google_play", "Google Play", false)
    object Yusopay : Processing("yusopay", "yusopay", "YusoPay", true)
    object XiguaPay : Processing("xiguapay", "xiguapay", "Xiguapay", true)
    object BytePay : Processing("bytepay", "bytepay", "BytePay", true)
    object ProxyPay : Processing("proxy", "proxypay", "Proxy Pay", true)
    object XXPay : Processing("xxpay", "xxpay", "XXPay", true)
    object WebDirect : Processing("web_direct", "web_direct", "Web Direct", true)
    object Dalizf : Processing("dalizf", "dalizf", "Dalizf", true)
    object Web : Processing("web", "web", "Web", true)
    object Didapay : Processing("didapay", "didapay", "Didapay", true)
    object Backend : Processing("backend", "backend", "Backend", true)
    object Undefined : Processing("undefined", "undefined", "Undefined", false)

    /**
     * 网关动态支付的方式
     */
    @SuppressLint("DefaultLocale")
    data class GatewayPay(
        val alias: String,
    ) : Processing("gateway", alias, alias.replaceFirstChar {
            if (alias.isNotEmpty() && alias[0].isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }, true) {
        // The stored name embeds the alias, e.g. alias "alpha" gives "gateway_alpha", which parse
        // turns back into alias "alpha".
        override fun getName(): String = "gateway_${alias}"
    }

    companion object {

        // Lazy: an object below read first starts this companion while that object is still null.
        val values: List<Processing> by lazy {
            listOf(
            Yusopay,
            XXPay,
            XiguaPay,
            ProxyPay,
            Dalizf,

            WebDirect,
            Web,
            Backend,
            RCPay,
            Undefined,
            GooglePlay,
        ) }

        val all: List<Processing> by lazy { listOf<Processing>(GatewayPay("gateway")) + values }

        fun parse(key: String): Processing {
            // The prefix test is case-sensitive, so "Gateway_x" is looked up in values and ends as
            // Undefined.
            return if (!key.startsWith("gateway", false)) {
                // The lookup compares the private key, not metricAlias, so "proxy" gives ProxyPay
                // while "proxypay" gives Undefined; keys of objects not in values, such as
                // "bytepay", also give Undefined.
                values.find { key == it.key } ?: Undefined
            } else {
                // alias follows the first "_"; the whole key is used when there is none
                GatewayPay(key.substringAfter("_", key))
            }
        }
    }

}
