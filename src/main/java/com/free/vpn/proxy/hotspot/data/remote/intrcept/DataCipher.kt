package com.free.vpn.proxy.hotspot.data.remote.intrcept

import com.free.vpn.proxy.hotspot.AesCipher

/**
 * A server's VPN config is kept AES-encrypted (saveServers encrypts it with the database cipher, DependencyFactory case 41);
 * decrypt gives the config text back through that same cipher. data is null when the cipher can't read it.
 */
object DataCipher {
    class Decrypted(val data: String?)

    private val databaseCypher = AesCipher("MzI1dWhlc3g4VUpuQnRiSA", 0)

    fun decrypt(input: String): Decrypted = Decrypted(databaseCypher.decrypt(input))
}
