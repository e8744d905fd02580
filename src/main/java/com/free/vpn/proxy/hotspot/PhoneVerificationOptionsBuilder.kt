/*
 * Collects a phone verification request step by step and turns it into a PhoneVerificationOptions.
 * Each setter returns the builder, so calls chain in any order. build accepts any subset of
 * setters as long as the callbacks were set.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.TimeUnit

/** A phone verification request: the number, how long to wait, the activity and the callbacks. */
class PhoneVerificationOptions(
    val auth: FirebaseAuth,
    val phoneNumber: String?,
    val timeoutMillis: Long,
    val activity: Activity?,
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
)

class PhoneVerificationOptionsBuilder(private val auth: FirebaseAuth) {
    private var phoneNumber: String? = null
    /**
     * Stays zero until setTimeout is called, so an unset timeout reaches the options as 0.
     */
    private var timeoutMillis = 0L
    private var activity: Activity? = null
    private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

    fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
    /**
     * Stored in milliseconds; setTimeout(60, TimeUnit.SECONDS) stores 60000.
     */
    fun setTimeout(timeout: Long, unit: TimeUnit) = apply { timeoutMillis = unit.toMillis(timeout) }
    fun setActivity(activity: Activity) = apply { this.activity = activity }
    fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }

    /**
     * Only the callbacks are required: without them build throws IllegalStateException with the
     * message "callbacks", while the number and the activity may stay null.
     */
    fun build() = PhoneVerificationOptions(auth, phoneNumber, timeoutMillis, activity, checkNotNull(callbacks) { "callbacks" })
}
