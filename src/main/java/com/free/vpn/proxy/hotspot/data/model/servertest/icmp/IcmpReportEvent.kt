/*
 * Parses one line of ping output into time, sequence number, byte count and an error flag; each
 * parser catches its own exceptions and returns a fallback value.
 */
package com.free.vpn.proxy.hotspot.data.model.servertest.icmp

import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.StringUtils2

class IcmpReportEvent(private val reportLine: String) {

    val timeMillis
        get() = try {
            // For "time=23.4 ms" the text after "time=" becomes "23.4", then "23" after cutting at
            // the dot, giving 23; a parse failure gives -1.
            StringUtils.replace(
                StringUtils.replace(
                    StringUtils2.substringAfterOrDefault(reportLine, "time=", reportLine), "ms", ""
                ),
                " ",
                ""
            ).substringBefore(".").toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }

    /**
     * Because && binds tighter than ||, an empty line is always an error; otherwise a line is an
     * error only when it lacks one of bytes, icmp_seq or time and also contains timeout.
     */
    val isError
        get() = StringUtils.isEmpty(reportLine)
                || reportLine
            .run {
                !((StringUtils2.contains(this, "bytes", false)
                        and (StringUtils2.contains(this, "icmp_seq", false))
                        and StringUtils2.contains(this, "time", false)))
            }
            && StringUtils2.contains(reportLine, "timeout", true)

    val sequenceNumber
        get() = try {

            // For "icmp_seq=5 ttl=117", removing spaces and "=" gives "5ttl117", whose leading
            // digits give 5; if there are no leading digits, the result is 0.
            StringUtils.replace(
                StringUtils.replace(
                    StringUtils2.substringAfter(reportLine, "icmp_seq"),
                    " ",
                    ""
                ),
                "=",
                ""
            ).takeWhile { it.isDigit() }.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    val bytes
        get() = try {
            // Reads the count before "bytes", so "64 bytes from" gives 64.
            StringUtils.replace(
                reportLine.substringBefore("bytes"),
                " ",
                ""
            ).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }

    companion object
}
