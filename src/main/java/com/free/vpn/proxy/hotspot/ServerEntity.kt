/*
 * Database row form of a VPN server, with value equality over all eighteen properties and
 * conversion back into the app's Server model.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

class ServerEntity(
    val ip: String,
    val guid: String,
    val city: String,
    val country: String,
    val countryName: String,
    val hoster: String,
    val obsKey: String,
    val config: String,
    val group: String,
    val subtype: String,
    val isVip: Boolean,
    val isFree: Boolean,
    val isPersonal: Boolean,
    val optimal: Boolean,
    val isRunning: Boolean,
    val radius: Boolean,
    val isTrial: Boolean,
    val load: Int
) {

    /**
     * Arguments are positional and not in this class's property order (ip comes after
     * countryName). obsKey and isRunning are not passed, and two positions get a literal false, so
     * a round trip through Server does not keep those values.
     */
    fun toServer(): Server {
        return Server(
            guid,
            city,
            country,
            countryName,
            ip,
            hoster,
            load,
            config,
            isVip,
            group,
            isFree,
            isPersonal,
            subtype,
            optimal,
            false,
            false,
            radius,
            isTrial
        )
    }

    /**
     * Compares every property, including config and obsKey, so entities that differ only in config
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerEntity) return false

        if (ip != other.ip) return false
        if (guid != other.guid) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (countryName != other.countryName) return false
        if (hoster != other.hoster) return false
        if (obsKey != other.obsKey) return false
        if (config != other.config) return false
        if (group != other.group) return false
        if (subtype != other.subtype) return false
        if (isVip != other.isVip) return false
        if (isFree != other.isFree) return false
        if (isPersonal != other.isPersonal) return false
        if (optimal != other.optimal) return false
        if (isRunning != other.isRunning) return false
        if (radius != other.radius) return false
        if (isTrial != other.isTrial) return false

        return load == other.load
    }

    /**
     * Uses the same fields in the same order as equals, with booleans as 1 or 0. Because load is
     * added last, two entities that differ only in load 10 versus 11 get hashes that differ by
     * exactly 1.
     */
    override fun hashCode(): Int {
        var result = ip.hashCode()
        result = 31 * result + guid.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + hoster.hashCode()
        result = 31 * result + obsKey.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + subtype.hashCode()
        result = 31 * result + (if (isVip) 1 else 0)
        result = 31 * result + (if (isFree) 1 else 0)
        result = 31 * result + (if (isPersonal) 1 else 0)
        result = 31 * result + (if (optimal) 1 else 0)
        result = 31 * result + (if (isRunning) 1 else 0)
        result = 31 * result + (if (radius) 1 else 0)
        result = 31 * result + (if (isTrial) 1 else 0)
        result = 31 * result + load
        return result
    }

    /**
     * Prints every property, including config and obsKey, in full.
     */
    override fun toString(): String {
        return "ServerEntity(ip=$ip, guid=$guid, city=$city, country=$country, countryName=$countryName, hoster=$hoster, obsKey=$obsKey, config=$config, group=$group, subtype=$subtype, isVip=$isVip, isFree=$isFree, isPersonal=$isPersonal, optimal=$optimal, isRunning=$isRunning, radius=$radius, isTrial=$isTrial, load=$load)"
    }

}
