package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow

/** The billing connection state as a flow, the not-yet-known state (null) included. */
class ConnectionStateSource(source: Flow<ConnectionState?>, kind: Int) : Flow<ConnectionState?> by source
