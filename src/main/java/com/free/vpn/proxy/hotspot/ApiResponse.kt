package com.free.vpn.proxy.hotspot

import retrofit2.Response

/** The HTTP answer of a Retrofit call: Retrofit's own Response under the name the app's interfaces use. */
typealias ApiResponse<T> = Response<T>

/** The decoded body, read as a property where the app's code does so. */
val <T> Response<T>.body: T?
    get() = body()
