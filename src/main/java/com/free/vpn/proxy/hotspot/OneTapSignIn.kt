package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

/**
 * Both result launchers are registered while this object is built, so it must be created before
 * the fragment reaches STARTED, for example as a fragment property or in onCreate.
 */
class OneTapSignIn(private val fragment: Fragment) {

    /**
     * Lazy, because requireActivity throws unless the fragment is attached. Nothing touches it
     * until signIn runs.
     */
    private val oneTapClient by lazy { Identity.getSignInClient(fragment.requireActivity()) }
    private val googleSignInClient by lazy { GoogleSignIn.getClient(fragment.requireActivity(), gso) }

    /**
     * Both launchers share one slot, so only one sign-in may be in flight. A second call replaces
     * the first continuation, and the first is never resumed.
     */
    private var pendingContinuation: Continuation<Result<BeginSignInResult>>? = null
    /**
     * A getter builds new options on each read. The lazy client reads it only once.
     */
    private val gso: GoogleSignInOptions
        get() {
            return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestEmail()
                .requestScopes(Scope(Scopes.DRIVE_APPFOLDER))
                .build()
        }

    /**
     * The slot is cleared after resuming so a late or repeated result cannot resume the same
     * continuation twice.
     */
    private val oneTapLauncher =
        fragment.registerForActivityResult(GoogleSignInContract(this)) {
            pendingContinuation?.resume(it)
            pendingContinuation = null
        }

    private val signInLauncher =
        fragment.registerForActivityResult(GoogleSignInIntentContract()) {
            pendingContinuation?.resume(it)
            pendingContinuation = null
        }

    suspend fun signIn(): Result<BeginSignInResult> {
        val signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    // Your server's client ID, not your Android client ID.
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    // Only show accounts previously used to sign in.
                    .setFilterByAuthorizedAccounts(true)
                    .build()
            )
        // A failed beginSignIn is kept as a value rather than thrown, so the classic sign-in
        // intent below can run as the fallback.
        val beginSignInResult = runCatching {
            oneTapClient.beginSignIn(signInRequest.build()).await()
        }

        // The continuation is stored before either launch so the result callback always finds it.
        return suspendCancellableCoroutine { cont ->
            pendingContinuation = cont

            // isSuccess and isFailure exclude each other, so exactly one launcher starts.
            if (beginSignInResult.isSuccess) {
                oneTapLauncher.launch(beginSignInResult.getOrThrow().pendingIntent.intentSender)
            }
            if (beginSignInResult.isFailure) {
                val signInIntent = googleSignInClient.signInIntent

                signInLauncher.launch(signInIntent)
            }
        }
    }
}
