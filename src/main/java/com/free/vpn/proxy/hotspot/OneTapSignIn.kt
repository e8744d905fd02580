package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Both result launchers are registered while this object is built, so it must be created before
 * the fragment reaches STARTED, for example as a fragment property or in onCreate.
 */
class OneTapSignIn(private val fragment: Fragment) {

    /**
     * The Google sign-in clients (One Tap, and the account chooser as the fallback); nothing touches
     * them until signIn runs.
     */
    val oneTapClient = lazy { SignInGoogle.getInstance() }
    private val googleSignInClient by lazy { SignInGoogle.getInstance() }

    /**
     * Both launchers share one slot, so only one sign-in may be in flight. A second call replaces
     * the first continuation, and the first is never resumed.
     */
    private var pendingContinuation: Continuation<Result<String>>? = null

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

    /** The ID token of the Google account signed in with, or a failure. */
    suspend fun signIn(): Result<String> {
        // A failed beginSignIn is kept as a value rather than thrown, so the classic sign-in
        // intent below can run as the fallback. Your server's client ID, not your Android client
        // ID; only accounts previously used to sign in are shown.
        val beginSignInResult = runCatching {
            oneTapClient.value.beginSignIn("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", true)
        }

        // The continuation is stored before either launch so the result callback always finds it.
        return suspendCancellableCoroutine { cont ->
            pendingContinuation = cont

            // isSuccess and isFailure exclude each other, so exactly one launcher starts.
            if (beginSignInResult.isSuccess) {
                oneTapLauncher.launch(beginSignInResult.getOrThrow())
            }
            if (beginSignInResult.isFailure) {
                val signInIntent = googleSignInClient.signInIntent

                signInLauncher.launch(signInIntent)
            }
        }
    }
}
