/*
 * Turns one iperf interval's transfer and bitrate text into byte and speed numbers at
 * construction. Null or unreadable text gives 0, not a negative value, so such events still pass
 * isValid; only negative parsed numbers fail it.
 */
package com.free.vpn.proxy.hotspot.data.model.servertest.iperf

import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.StringUtils2

class IperfReportEvent(transferData: String?, bitrateData: String?) {

    var transfer = 0L
    var speedBytes = 0L

    val isValid
        get() = (speedBytes >= 0) and (transfer >= 0)

    init {
        speedBytes = parseSpeedString(bitrateData)
        transfer = parseTransferString(transferData)
    }

    private fun parseSpeedString(input: String?): Long {
        return input
            ?.run {
                try {
                    // Removes spaces, dots and "bit" before toLong, so "8 192 bit" gives 8192; any
                    // other leftover text makes the parse fail, which yields 0.
                    StringUtils.replace(
                        StringUtils.replace(
                            StringUtils.replace(
                                this,
                                " ",
                                ""
                            ), ".", ""
                        ), "bit", ""
                    ).toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            ?: 0
    }

    private fun parseTransferString(input: String?): Long {
        return input?.run line@{
            // For "1.5 MByte", both Byte and MByte match and MByte wins, giving 1.5 × 1048576 =
            // 1572864; if no unit matches, the result is 0.
            try {
                // Units are checked from the largest down to the smallest
                SizeUnit.values()
                    .findLast { StringUtils2.contains(this, it.key, true) }
                    ?.run {
                        (StringUtils.replace(
                            StringUtils.replace(this@line, " ", ""),
                            key,
                            ""
                        ).toFloat() * multiplier).toLong()
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
            ?: 0
    }

    /**
     * Each key after Byte contains "Byte", so the declaration order must stay smallest to largest
     * for the reverse search to pick the longest match.
     */
    private enum class SizeUnit(val key: String, val multiplier: Long) {
        Byte("Byte", 1),
        KByte("KByte", 1024),
        MByte("MByte", 1024L * 1024),
        GByte("GByte", 1024L * 1024 * 1024)
    }
}
