/*
 * Exposes a binary class as a lazy source whose label quotes the class's fully qualified name,
 * while toString prefixes the simple class name.
 */
package com.free.vpn.proxy.hotspot

public class BinaryClassSource(val binaryClass: KotlinJvmBinaryClass, abiStability: Stability)
    : LazySource {
    override fun getContainingFile() {
        SourceFile.NO_SOURCE_FILE
    }
    override fun toString(): String = "${this.javaClass.simpleName}: $binaryClass"
    override fun getLabel(): String = "Class '${binaryClass.classId.asSingleFqName().asString()}'"
}
