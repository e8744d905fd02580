/*
 * Parses the ping summary line into transmitted, received and loss figures, giving 0 when a field
 * cannot be read. For "10 packets transmitted, 9 packets received, 10% packet loss" the getters
 * give 10, 9 and 10.0.
 */
package com.free.vpn.proxy.hotspot.data.model.servertest.icmp

import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.StringUtils2

class IcmpStats(val statsLine: String) {

    val receivedPackets
        get() = try {

            // Takes the text between the first comma and "packets received", so the example's " 9
            // " becomes 9.
            StringUtils.replace(
                StringUtils2.substringBefore(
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
     * Takes the text before "packet loss" back to the previous comma, with spaces and "%" removed. A
     * failure gives 0f, which IcmpResult.packageLoss returns as-is whenever resultStats is set.
     */
    val packageLoss
        get() = try {
            // In the example, the text before "packet loss" ends with ", 10% ", which becomes
            // 10.0.
            StringUtils.replace(
                StringUtils.replace(
                    statsLine.substringBefore(
                        "packet loss"
                    ).substringAfterLast(
                        ","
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
            // Everything before "packets transmitted" must be the number, so "10 " gives 10.
            StringUtils.replace(
                StringUtils2.substringBefore(statsLine, "packets transmitted"),
                " ",
                ""
            )
                .toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
}
