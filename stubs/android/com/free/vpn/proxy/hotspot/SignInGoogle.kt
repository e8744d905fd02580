// Stand-in for the Google sign-in client (play-services-auth is not served here and the sign-in
// service is not reachable): nobody is ever signed in with Google, so signing out ends nothing.
package com.free.vpn.proxy.hotspot

object SignInGoogle {
    @JvmStatic
    fun getInstance(): SignInGoogle = this

    fun signOut() {}
}
