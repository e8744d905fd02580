package com.free.vpn.proxy.hotspot.data.remote.api.conf

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.vpn.ServersResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The servers list: "<api url>rest/vpn/serverListZip" (ServersRepository builds the url). */
interface ServersApi {
    @GET
    suspend fun loadServers(@Url url: String, @Query("corpId") corpId: String): ApiResponse<ServersResponse>
}
