package com.free.vpn.proxy.hotspot

/** Phone-number verification with the sign-in service. */
interface PhoneAuthProvider {

    /** What the service reports while it verifies a phone number. */
    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(cre: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
        open fun onCodeSent(code: String, token: ForceResendingToken) {}
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    /** Lets the same number get a new code. */
    class ForceResendingToken
}
