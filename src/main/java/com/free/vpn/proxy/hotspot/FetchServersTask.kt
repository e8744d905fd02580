/*
 * Fetches the server list from the remote source, saves it to the local repository on the IO
 * dispatcher and returns it wrapped in a Result. Any exception on the way is logged and returned
 * as a failure.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchServersTask(private val serverRepository: ServerRepository) {

    suspend fun run(): Result<List<Server>> {
        try {
            val account = (serverRepository.accountSettings as AppSettingsEditor).getAccount()
            // The corp ID is used only when the build enables corporate accounts; in every other
            // case the fetch is made with "0".
            val corpId = account?.user?.corpId?.takeIf { BuildConfig.CORP_ACCOUNTS_ENABLED }
            val allServersResult =
                serverRepository.remoteSource.fetchServers(corpId ?: "0")

            allServersResult.exceptionOrNull()?.let {
                return Result.failure(it)
            }
            val allServers = allServersResult.getOrThrow()

            withContext(Dispatchers.IO) {
                serverRepository.localRepository.saveServers(allServers)
            }
            return Result.success(allServers)

        } catch (e: Exception) {
            ErrorLogger.log(AppUtils.describeError(e))
            return Result.failure(e)
        }
    }
}
