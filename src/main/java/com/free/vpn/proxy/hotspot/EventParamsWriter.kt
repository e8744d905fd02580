/*
 * Writes a query string into out: the "query" entry comes first, unencoded, then each remaining
 * entry follows as &key=value with its value URL-encoded as UTF-8.
 */
package com.free.vpn.proxy.hotspot

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

fun appendQueryParams(params: MutableMap<String, String>, out: StringBuilder) {
    val query = params.get("query")
    // This changes the caller's map. If no "query" entry exists, out receives the text null.
    params.remove("query")
    out.append(query)

    for (key in params.keys) {
        val value = try {
            URLEncoder.encode(params.get(key), "utf-8")
        } catch (e: UnsupportedEncodingException) {
            params.get(key)
        }

        out.append("&").append(key).append("=").append(value)
    }
}
