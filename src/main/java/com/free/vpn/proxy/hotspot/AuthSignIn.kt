package com.free.vpn.proxy.hotspot

/** A way of signing in to the sign-in service (phone / e-mail credentials). */
interface AuthSignIn
