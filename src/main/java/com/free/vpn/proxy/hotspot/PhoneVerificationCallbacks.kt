/*
 * Turns phone verification callbacks into the result of one suspended continuation. A sent code
 * resumes it with null, automatic completion resumes it with the SMS code, and failure resumes it
 * with the exception. The id and credential are kept on owner for later steps.
 */
package com.free.vpn.proxy.hotspot

import com.google.firebase.FirebaseException

class PhoneVerificationCallbacks(
    val owner: PhoneAuthSignIn,
    val continuation: CancellableContinuation2
)   : VerificationCallbacks()
{
    override fun onCodeAutoRetrievalTimeOut(verificationId: String)
    {
        // A timeout does not resume the continuation, so any waiter depends on another callback to
        // resume it.
        super.onCodeAutoRetrievalTimeOut(verificationId)
    }

    override fun onCodeSent(id: String, resendingToken: ResendingToken)
    {
        owner.email = id
        continuation.resumeWith(Result.success(null))
    }

    override fun onVerificationCompleted(credential: AuthCredential)
    {
        owner.credential = credential
        continuation.resumeWith(Result.success(credential.smsCode))
    }

    override fun onVerificationFailed(exception: FirebaseException)
    {
        continuation.resumeWith(Result.failure(exception))
    }
}
