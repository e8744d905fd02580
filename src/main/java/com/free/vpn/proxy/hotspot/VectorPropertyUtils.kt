/*
 * Resolves vector property values by ignoring the config and property and returning the given
 * value unchanged; resolveDefault just forwards to resolveValue.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorProperty

object VectorPropertyUtils {
    fun <T> resolveValue(config: VectorConfig, property: VectorProperty<T>, value: T): T = value

    fun <T> resolveDefault(config: VectorConfig, property: VectorProperty<T>, value: T): T =
        resolveValue(config, property, value)
}
