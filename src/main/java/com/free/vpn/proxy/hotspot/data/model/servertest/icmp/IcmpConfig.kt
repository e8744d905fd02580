/*
 * Holds the settings for one ping run and derives the command name, a whole-second timeout and the
 * resolved address from them. Each read of address resolves host again, and icmpCommand reads
 * address, so every icmpCommand access may do a name lookup.
 */
package com.free.vpn.proxy.hotspot.data.model.servertest.icmp

import cn.hutool.core.lang.PatternPool
import com.free.vpn.proxy.hotspot.StringUtils
import java.net.InetAddress

class IcmpConfig(
    var host: String?,
    var ttl: Int = 128,
    var packetSize: Int = 64,
    var testCount: Int = 10,
    var timeOutMillis: Long = 10000
) {

    val icmpCommand: String
        get() = if (address?.hostName?.run {
                !PatternPool.IPV4.matcher(this).matches()
                        && PatternPool.IPV6.matcher(this).matches()
            } == true) COMMAND_IP6 else COMMAND_IP4
    val timeOutSeconds
        get() = (timeOutMillis / 1000).coerceAtLeast(1).toInt()
    val address: InetAddress?
        get() {
            val host = host
            return if (host != null && !StringUtils.isEmpty(host)) {
                try {
                    InetAddress.getByName(host)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }

    companion object {

        private const val COMMAND_IP4 = "ping"
        private const val COMMAND_IP6 = "ping6"

    }
}
