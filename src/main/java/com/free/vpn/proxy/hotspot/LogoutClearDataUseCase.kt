package com.free.vpn.proxy.hotspot

/** Clears what the signed-in account left on the device once it has logged out or been deleted. */
interface LogoutClearDataUseCase {
    suspend fun clearData()
}

/** Drops the stored account with its token and password, and marks the app as logged out. */
class LogoutClearDataUseCaseImpl(private val settings: AppSettingsImpl) : LogoutClearDataUseCase {
    override suspend fun clearData() {
        settings.clearAccount()
        settings.logout()
    }
}
