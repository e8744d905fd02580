/*
 * Each time it receives a Disposable, it writes the captured AuthRequest's logString() to Logger6,
 * and nothing else happens.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.disposables.Disposable
import com.free.vpn.proxy.hotspot.Logger6
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest

internal class AccountRepositoryDeleteDevice11(
    private val request: AuthRequest
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        val message = request.logString()
        Logger6.log(message)
    }
}
