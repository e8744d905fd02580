package com.free.vpn.proxy.hotspot

/** The kind of a row in a server list; [value] is its RecyclerView view type. */
enum class ServerSelectionType(val value: Int) {
    Optimal(0),
    Country(1),
    SimpleServer(2),
    DedicatedServer(3),
    BuyDedicated(4),
    Header(5),
}
