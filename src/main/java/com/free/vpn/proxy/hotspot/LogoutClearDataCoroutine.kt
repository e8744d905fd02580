/*
 * Runs the profile view model's logout data-clearing use case on the IO dispatcher and suspends
 * the caller until clearData returns.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutClearDataCoroutine(
    private val profileVM: ProfileVM
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {

            with(profileVM.logoutClearDataUseCase) {
                clearData()
            }
        }
    }

}
