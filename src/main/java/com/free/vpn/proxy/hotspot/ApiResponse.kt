package com.free.vpn.proxy.hotspot

import retrofit2.Response

/** The HTTP answer of a Retrofit call: Retrofit's own Response under the name the app's interfaces use. */
typealias ApiResponse<T> = Response<T>
