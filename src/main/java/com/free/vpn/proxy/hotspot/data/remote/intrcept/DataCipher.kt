package com.free.vpn.proxy.hotspot.data.remote.intrcept

import com.free.vpn.proxy.hotspot.AesCipher

/**
 * A server's VPN config is kept AES-encrypted (saveServers encrypts it with the database cipher, DependencyFactory case 41);
 * decrypt gives the config text back through that same cipher; a config it can't decrypt (kept as it came, as
 * saveServers keeps one it can't encrypt) is handed on as it is.
 */
object DataCipher {
    class Decrypted(val data: String?)

    private val databaseCypher = AesCipher("MzI1dWhlc3g4VUpuQnRiSA", 0)

    fun decrypt(input: String): Decrypted = Decrypted(databaseCypher.decrypt(input) ?: input)
}
