package com.free.vpn.proxy.hotspot

/** A way of signing in to the sign-in service (phone / e-mail credentials). */
interface AuthSignIn

/** The same sign-in under the names the profile and restore-password screens use. */
typealias SignInFirebase = AuthSignIn
typealias FirebaseSignInImpl = PhoneAuthSignIn
