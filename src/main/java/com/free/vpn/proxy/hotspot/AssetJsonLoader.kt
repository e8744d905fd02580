/*
 * Reads JSON assets on the IO dispatcher by running CachedJsonLoader with this loader, the asset
 * name and the target class.
 */
package com.free.vpn.proxy.hotspot

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetJsonLoader(val assets: AssetManager) : AssetLoader {
    /**
     * Gson leaves out transient fields whenever it reads or writes.
     */
    val gson: Gson = GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create()

    suspend fun parseAssetJson(assetName: String, type: Class<*>): Any? =
        withContext(Dispatchers.IO, CachedJsonLoader(this, assetName, type))
}
