/*
 * Lists the payment methods the config can name. Gson maps JSON strings to constants through the
 * annotations, and fromString is a separate case-sensitive lookup that accepts slightly different
 * spellings.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

enum class PayMethod(val value: String) {
    @SerializedName(value = "alipay", alternate = ["ALIPAY", "AliPay", "Alipay"])
    Alipay("alipay"),

    @SerializedName(value = "wechat", alternate = ["WECHAT", "WeChat", "Wechat", "Weixin"])
    Wechat("wechat"),

    @SerializedName(value = "unionpay", alternate = ["UNIONPAY", "UnionPay", "UNION_PAY", "union_pay", "union", "UNION"])
    UnionPay("unionpay"),

    @SerializedName(value = "usdt", alternate = ["USDT", "Tether", "tether"])
    USDT("usdt"),

    @SerializedName("web")
    Web("web"),

    @SerializedName("undefined")
    Undefined("undefined"),

    /**
     * With no annotation, Gson reads and writes this constant by its name, GooglePlay, rather than
     * by its value.
     */
    GooglePlay("google_play")

    ;

    companion object {
        /**
         * Matches only exact spellings, so "Usdt" or "google_play" falls to Undefined. No input
         * returns GooglePlay, and "browser" reaches Web here although Gson does not accept it.
         */
        fun fromString(str: String): PayMethod =
            when (str) {
                "alipay", "AliPay",   "Alipay",   "ALIPAY"  -> Alipay
                "wechat", "Wechat",   "Weixin",   "WeChat",    "WECHAT" -> Wechat
                "unionpay", "UnionPay", "UNION_PAY", "union_pay", "union", "UNION", "UNIONPAY" -> UnionPay
                "usdt", "USDT",       "Tether", "tether" -> USDT
                "web", "browser", "WEB"                   -> Web
                else                   -> Undefined
            }
    }
}
