/*
 * Picks a fetcher for one data type based on the kind number. Uri kinds go through fetchUri, which
 * returns null when the scheme or path doesn't match, so another fetcher can be tried. The Bitmap,
 * ByteBuffer, Drawable and File kinds wrap the data directly. The cast on data throws if the value
 * doesn't match the type the kind expects.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

// kind selects which data type this factory handles
internal class FetcherFactory(
    private val kind: Int
) : Fetcher {
    override fun fetch(data: Any, request: ImageRequest, components: ComponentRegistry) = when (kind) {
        0 -> fetchUri(data as Uri, request)
        1 -> DataFetcher(data as Bitmap, request, 0)
        2 -> DataFetcher(data as ByteBuffer, request, 1)
        3 -> fetchUri(data as Uri, request)
        4 -> DataFetcher(data as Drawable, request, 2)
        5 -> FileFetcher(data as File)
        else -> fetchUri(data as Uri, request)
    }

    private fun fetchUri(uri: Uri, request: ImageRequest) = when (kind) {
        0 -> if (uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset") UriFetcher(uri, request, 0) else null
        3 -> if (isContentUri(uri)) UriFetcher(uri, request, 1) else null
        else -> if (isContentUri(uri)) ResourceFetcher(uri, request) else null
    }

    /**
     * Kind 3 accepts "content" Uris; every other kind using this check accepts "android.resource",
     * e.g. kind 6 with an android.resource Uri yields a ResourceFetcher.
     */
    private fun isContentUri(uri: Uri) = when (kind) {
        3 -> uri.scheme == "content"
        else -> uri.scheme == "android.resource"
    }
}
