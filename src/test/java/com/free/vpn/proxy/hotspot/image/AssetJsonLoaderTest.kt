package com.free.vpn.proxy.hotspot.image

import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AssetJsonLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bundled JSON asset that can't be read gives no value instead of an error. */
@RunWith(RobolectricTestRunner::class)
class AssetJsonLoaderTest {
    @Test
    fun missingAssetParsesToNull() = runBlocking {
        val loader = AssetJsonLoader(ApplicationProvider.getApplicationContext<android.content.Context>().assets)
        assertNull(loader.parseAssetJson("no-such-file.json", Map::class.java))
    }
}
