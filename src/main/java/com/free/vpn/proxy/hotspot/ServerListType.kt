package com.free.vpn.proxy.hotspot

/** Which server list a screen shows; ServersVM maps the servers for each. */
sealed interface ServerListType

/** One row per country, free servers. */
object AllServersListType : ServerListType

/** The VIP servers. */
object RecommendedServersListType : ServerListType

/** The user's personal (dedicated) servers. */
object PersonalListType : ServerListType

/** One row per city of the country [countryCode]. */
data class CountryListType(val countryCode: String) : ServerListType
