package com.free.vpn.proxy.hotspot.data.model.servertest.icmp

import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.StringUtils2

/**
 * Each property re-parses statsLine on every read and returns 0 instead of throwing.
 */
class IcmpStats(val statsLine: String) {

    val receivedPackets
        get() = try {

            StringUtils.replace(
                StringUtils2.substringAfter(
                    StringUtils2.substringAfterOrDefault(statsLine, ",", statsLine), "packets received"
                ),
                " ",
                ""
            )
                .toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    /**
     * Takes the text after "packet loss" up to the next comma, with spaces and "%" removed. A
     * failure gives 0f, which IcmpResult.packageLoss returns as-is whenever resultStats is set.
     */
    val packageLoss
        get() = try {
            StringUtils.replace(
                StringUtils.replace(
                    StringUtils2.substringBefore(
                        StringUtils2.substringAfter(
                            statsLine, "packet loss"
                        ), ","
                    ),
                    " ",
                    ""
                ),
                "%",
                ""
            ).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }

    val transmittedPackets
        get() = try {
            StringUtils.replace(
                StringUtils2.substringAfter(statsLine, "packets transmitted"),
                " ",
                ""
            )
                .toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
}
