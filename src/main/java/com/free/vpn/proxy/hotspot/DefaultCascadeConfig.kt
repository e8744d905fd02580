package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.GptConfig
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.TlsProbe

/** The configs the app falls back to while the store holds none (their declared defaults). */
object DefaultCascadeConfig {
    // Declared first: ServersCascadeConfig's own default reads it.
    val defaultTlsProbe: TlsProbe = TlsProbe()
    val DEFAULT: ServersCascadeConfig = ServersCascadeConfig()
    val config: ServersCascadeConfig get() = DEFAULT
    val gptConfig: GptConfig = GptConfig()
}
