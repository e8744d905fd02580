/*
 * Turns a map of payment result fields into typed values. The init block keeps the raw
 * "resultStatus" text in originalStatus, parses it into a Status, and copies the result and memo
 * strings. success is true only when that parsing gave SUCCESS.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

import android.text.TextUtils

class AlipayPayResult(  // 转账类型
    val type: Processing, // 原始的支付结果
    params: Map<String, String>?
) {
    var originalStatus: String = ""

    // 支付结果
    var status: Status = Status.UNDEFINED

    // 执行结果
    var result: String? = null

    // 提示信息
    var memo: String? = null
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("resultStatus={").append(status).append("}")
        sb.append(";memo={").append(memo).append("}")
        sb.append(";result={").append(result).append("}")
        return sb.toString()
    }

    val success: Boolean
        get() = status === Status.SUCCESS

    enum class Status(// 支付结果
        val code: Int
    ) {
        SUCCESS(9000), PENDING(8000), FAILED(4000), CANCELED(6001), NETWORK_ERROR(6002), INTERNAL_ERROR(6004), UNDEFINED(
            0
        );

        companion object {
            /**
             * Text that is not a number, such as "abc", throws in toInt and gives UNDEFINED, and
             * so does a number with no matching code, such as "1234".
             */
            fun parseStatus(status: String): Status {
                return try {
                    val statusCode = status.toInt()
                    values().find { s: Status -> s.code == statusCode } ?: UNDEFINED
                } catch (e: Exception) {
                    UNDEFINED
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so the values it sets are not reset to their
     * defaults.
     */
    init {
        params?.also {
            // A map without the status key leaves originalStatus empty and status UNDEFINED.
            it[KEY_STATUS].also { s -> originalStatus = s ?: "" }
            params.forEach { (k: String, v: String) ->
                when {
                    TextUtils.equals(k, KEY_STATUS) -> status = Status.parseStatus(v)
                    TextUtils.equals(k, KEY_RESULT) -> result = v
                    TextUtils.equals(k, KEY_MEMO) -> memo = v
                }
            }
        }
    }

    companion object {
        private const val KEY_STATUS = "resultStatus"
        private const val KEY_RESULT = "result"
        private const val KEY_MEMO = "memo"
        private const val KEY_SUCCESS = "success"
    }

}
