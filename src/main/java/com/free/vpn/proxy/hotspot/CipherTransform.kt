package com.free.vpn.proxy.hotspot

/**
 * The settings cipher as a string function: modes 0, 1 and 2 decrypt (object, list, string),
 * modes 3, 4 and 5 encrypt them. What the cipher can't seal or open (its key is one of the
 * hidden strings) is handed on as it is.
 */
class CipherTransform(private val cipher: MessageMarker, private val mode: Int) : (String) -> String? {
    override fun invoke(value: String): String? = when (mode) {
        0, 1, 2 -> (cipher as AesCipher).decrypt(value)
        else -> (cipher as AesCipher).encrypt(value)
    } ?: value
}
