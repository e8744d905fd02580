/*
 * Converts a data value step by step through the registered mappers, each a BuiltInMapper whose
 * kind picks one conversion: byte array to ByteBuffer, Uri to File, HttpUrl to String, resource id
 * to Uri, named resource Uri to numeric Uri, or String to Uri. The keyer, fetcher, decoder and
 * interceptor lists are only held here; map reads only mappers.
 */
package com.free.vpn.proxy.hotspot

import android.content.res.Resources
import android.net.Uri

import java.io.File
import java.nio.ByteBuffer

import okhttp3.HttpUrl

class ComponentRegistry3(
    val keyers: List<Pair<Any, Class<*>>>,
    val mappers: List<Pair<Any, Class<*>>>,
    val fetchers: List<Pair<Any, Class<*>>>,
    val decoders: List<Any>,
    val interceptors: List<Any>
) {
    /**
     * Mappers run in list order and each type test uses the current result, so a value converted
     * by one mapper can match a later one. For example, a resource id Number turned into an
     * android.resource Uri by kind 3 can then be checked by a later Uri mapper. A null mapping
     * leaves the value as it was, and if nothing matches, data is returned unchanged.
     */
    fun map(data: Any, options: MappingOptions): Any {
        var result = data
        for (i in mappers.indices) {
            val (mapper, type) = mappers[i]
            // The test passes when the registered type is the result's class or one of its
            // supertypes.
            if (type.isAssignableFrom(result::class.java)) {
                val builtIn = mapper as BuiltInMapper
                val context = options.context
                // Each built-in mapper is selected by its kind
                val mapped: Any? = when (builtIn.kind) {
                    // The buffer is backed by the array, so later writes to the array show through
                    // it.
                    0 -> ByteBuffer.wrap(result as ByteArray)
                    1 -> {
                        val uri = result as Uri
                        if (!builtIn.handles(uri)) {
                            null
                        } else if (uri.scheme == "file") {
                            // Only the path is kept for file Uris; a null path maps to null, which
                            // keeps the Uri.
                            uri.path?.let { File(it) }
                        } else {
                            // For any other handled scheme, the whole Uri text becomes the File
                            // path.
                            File(uri.toString())
                        }
                    }
                    2 -> (result as HttpUrl).toString()
                    3 -> {
                        val resId = (result as Number).toInt()
                        // An id with no resource entry raises NotFoundException, which counts as
                        // missing and leaves the number unmapped.
                        val exists = try {
                            context.resources.getResourceEntryName(resId) != null
                        } catch (e: Resources.NotFoundException) {
                            false
                        }
                        if (!exists) {
                            null
                        } else {
                            Uri.parse("android.resource://" + context.packageName + "/" + resId)
                        }
                    }
                    4 -> {
                        val uri = result as Uri
                        if (!builtIn.handles(uri)) {
                            null
                        } else {
                            val authority = uri.authority ?: ""
                            // An unknown package makes this call throw NameNotFoundException,
                            // which is not caught here.
                            val resources = context.packageManager.getResourcesForApplication(authority)
                            val pathSegments = uri.pathSegments
                            val resourceType = pathSegments[0]
                            val identifier = resources.getIdentifier(pathSegments[1], resourceType, authority)
                            if (identifier == 0) {
                                throw IllegalStateException("Invalid android.resource URI: $uri")
                            }
                            Uri.parse("android.resource://$authority/$identifier")
                        }
                    }
                    else -> Uri.parse(result as String)
                }
                if (mapped != null) {
                    result = mapped
                }
            }
        }
        return result
    }
}
