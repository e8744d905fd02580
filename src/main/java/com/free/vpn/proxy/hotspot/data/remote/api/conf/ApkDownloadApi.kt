/*
 * Declares one Retrofit GET that fetches a file from a full URL.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.conf

import com.free.vpn.proxy.hotspot.ApiResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads the self-update APK. */
interface ApkDownloadApi {
    /**
     * Streaming leaves the body unbuffered, so the caller reads and closes it.
     */
    @Streaming
    @GET
    fun loadFile(@Url url: String): Single<ApiResponse<ResponseBody>>
}
