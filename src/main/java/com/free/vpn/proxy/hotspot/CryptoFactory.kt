package com.free.vpn.proxy.hotspot

import java.security.Provider

/** Makes the JCA engine (key agreement, key pair generator, message digest) for an algorithm, from the given provider if any. */
interface CryptoFactory {
    fun createCryptoInstance(algorithm: String, provider: Provider?): Any
}
