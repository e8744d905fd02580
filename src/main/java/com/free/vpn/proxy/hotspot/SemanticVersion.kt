/*
 * Version number checked against 1.8.0: 1.0 is never compatible, a strict version defers to
 * isCompatibleTo, and otherwise major must equal 1 and minor be at most 9, so 1.9.2 passes and
 * 1.10.0 fails.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

internal class SemanticVersion(
    versionArray: IntArray,
    @JvmField val isStrict: Boolean
) : BinaryVersion(*versionArray) {

    constructor(vararg numbers: Int) : this(numbers, false)

    val isCompatible: Boolean
        get() {
            val minor = minor
            val major = major
            return if (major == 1 && minor == 0) false else if (isStrict) isCompatibleTo(
                VERSION_1_8_0
            ) else major == VERSION_1_8_0.major && minor <= VERSION_1_8_0.minor + 1
        }

    companion object {
        @JvmField
        val VERSION_1_8_0: SemanticVersion = SemanticVersion(1, 8, 0)

        init {
            // An empty version is created and discarded on class initialization
            SemanticVersion()
        }
    }
}
