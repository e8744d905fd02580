/*
 * Classifies an Android Uri by one of two rules chosen by kind: kind 1 accepts local file paths
 * outside the asset folder, and any other kind accepts android.resource URIs with a non-blank
 * authority and exactly two path segments.
 */
package com.free.vpn.proxy.hotspot

import android.net.Uri

class AndroidUriMatcher(val kind: Int) : SyncableMarker {

    fun matches(uri: Uri): Boolean {
        return when (kind) {
            1 -> {
                val android_asset = uri.scheme == "file" &&
                    CollectionsUtils2.firstOrNull(uri.pathSegments) == "android_asset"
                if (android_asset) return false
                
                val scheme = uri.scheme
                if (scheme != null && scheme != "file") return false
                
                val path = uri.path
                // "/" alone fails because it has no path segments.
                StringUtils2.startsWith(path ?: "", '/') && CollectionsUtils2.firstOrNull(uri.pathSegments) != null
            }
            else -> {
                val scheme = uri.scheme ?: return false
                val authority = uri.authority ?: return false
                when {
                    scheme == "android.resource" && !StringUtils.isBlank(authority) -> uri.pathSegments.size == 2
                    else -> false
                }
            }
        }
    }
}
