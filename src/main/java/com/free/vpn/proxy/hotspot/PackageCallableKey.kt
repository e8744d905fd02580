/*
 * Data key pairing a package name with a callable name. Its hash mixes in zero for two absent
 * parts, and its text form is a slash-separated path.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.name.Name as DescriptorName
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName

data class PackageCallableKey(
    val packageName: QualifiedName,
    val callableName: DescriptorName,
) {

    // absent components contribute 0 to the hash
    override fun hashCode(): Int =
        ((packageName.hashCode() * 31 + 0) * 31 + callableName.hashCode()) * 31 + 0

    /**
     * Dots become slashes, so package a.b with callable f gives a/b/f.
     */
    override fun toString(): String {
        val classNameString = packageName.asString().replace('.', '/')
        val fileNameString = callableName
        return "$classNameString/$fileNameString"
    }

    companion object {
        private val localName = QualifiedName(SpecialNames.LOCAL.asString())
    }
}
