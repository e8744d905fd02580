package com.free.vpn.proxy.hotspot

/** Probes whether the servers' hosts can be reached over TLS before connecting (TlsHttpClient is the one the app builds). */
interface TlsProbeProvider
