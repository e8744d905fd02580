/*
 * Runs the profile view model's logout-and-clear-data use case on the IO dispatcher through
 * LogoutClearDataBlock; the cast throws if the use case is not LogoutClearDataUseCaseImpl.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logoutAndClearData(viewModel: ProfileVM) {
    val useCase = viewModel.logoutClearDataUseCase as LogoutClearDataUseCaseImpl
    withContext(Dispatchers.IO, LogoutClearDataBlock(useCase))
}
