/*
 * Signs a user in with Firebase through suspend functions built on callback APIs.
 * verifyPhoneNumber suspends until phone verification reports completion, a sent code or a
 * failure. On automatic completion it stores the resulting credential in credential.
 * signInWithEmail then uses that stored credential if one is set, and otherwise an email and
 * password credential, so calling verifyPhoneNumber first decides which path it takes.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PhoneAuthSignIn(
    var email: String? = null,
    private var password: String? = null,
    var credential: AuthCredential? = null
) : AuthSignIn {


    suspend fun verifyPhoneNumber(
        phoneNumber: String,
        activity: Activity
    ): Result<String?> = runCatching {
        suspendCoroutine<String?> { continuation ->
            val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Automatic verification yields a credential but no code, so the call resumes with
                // null and keeps the credential for signInWithEmail.
                override fun onVerificationCompleted(cre: PhoneAuthCredential) {
                    credential = cre
                    CoroutineUtils.enableSafeSeletExceptionExist {
                        continuation.resume(null)
                    }
                }

                // Resuming with the exception makes runCatching return a failed Result instead of
                // throwing to the caller.
                override fun onVerificationFailed(exception: FirebaseException) {
                    CoroutineUtils.enableSafeSeletExceptionExist {
                        continuation.resumeWithException(exception)
                    }
                }

                override fun onCodeSent(code: String, token: PhoneAuthProvider.ForceResendingToken) {
                    CoroutineUtils.enableSafeSeletExceptionExist {
                        continuation.resume(code)
                    }
                }
            }
            val options = PhoneVerificationOptionsBuilder(ContextUtils.firebaseAuth())
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(activity)                 // Activity (for callback binding)
                .setCallbacks(callbacks).build()
            Preconditions.checkNotNull(options)
            FirebaseAuth.j(options)
        }
    }


    /**
     * A non-null password argument replaces the stored one. An existing credential wins over email
     * and password, and with neither a credential nor both email and password it resumes false at
     * once. Otherwise the coroutine stays suspended until SignInCompleteListener resumes it, and
     * any exception becomes false.
     */
    suspend fun signInWithEmail(password: String? = null): Boolean {
        return runCatching {
            suspendCoroutine<Boolean> { continuation ->
                password?.let { this.password = it }
                (credential ?: email?.let { nn ->
                    this.password?.let {
                        AuthCredential.forEmailAndPassword(nn, it)
                    }
                })
                    ?.let {
                        ContextUtils.firebaseAuth().c(it).addOnCompleteListener(
                            SignInCompleteListener(
                                continuation
                            )
                        )
                    }
                    ?: continuation.resumeWith(Result.success(false))
            }
        }.getOrDefault(false)
    }
}
