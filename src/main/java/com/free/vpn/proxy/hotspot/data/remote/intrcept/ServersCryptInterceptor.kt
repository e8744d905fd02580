package com.free.vpn.proxy.hotspot.data.remote.intrcept

import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.MessageMarker
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The servers list arrives AES-encrypted (Base64 of IV + ciphertext); this turns a successful
 * answer's body back into the JSON that ServersApi's converter reads. A body the cipher can't
 * decrypt is passed on as it came.
 */
class ServersCryptInterceptor(private val cypher: MessageMarker) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        if (!response.isSuccessful) return response
        val text = body.string()
        val plain = (cypher as AesCipher).decrypt(text.trim()) ?: text
        return response.newBuilder().body(plain.toResponseBody(body.contentType())).build()
    }
}
