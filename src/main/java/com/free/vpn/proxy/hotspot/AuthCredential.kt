package com.free.vpn.proxy.hotspot

/** Credentials handed to the sign-in service: e-mail and password, or a verified phone's SMS code. */
open class AuthCredential(val email: String?, val password: String?, val smsCode: String?) {
    companion object {
        @JvmStatic
        fun forEmailAndPassword(email: String, password: String): AuthCredential = AuthCredential(email, password, null)
    }
}

/** The credential a completed phone verification gives. */
class PhoneAuthCredential(smsCode: String?) : AuthCredential(null, null, smsCode)

/** The sign-in service's error type. */
typealias FirebaseException = com.google.firebase.FirebaseException
