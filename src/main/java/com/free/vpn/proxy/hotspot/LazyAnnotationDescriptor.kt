/*
 * Annotation descriptor for the deprecation annotation whose value arguments are computed lazily
 * through the context's storage manager.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

class LazyAnnotationDescriptor(annotation: JavaAnnotation, c: LazyResolveContext) :
    AnnotationDescriptorBase(c, annotation, StandardAnnotationNames.DEPRECATED) {

    /**
     * Created once per descriptor; DeprecatedAnnotationProvider supplies the map on first access,
     * and the result may be null.
     */
    val valueArguments: NullableLazyValue<Map<*, *>?> =
        c.storageManager.createNullableLazyValue(DeprecatedAnnotationProvider.INSTANCE)

    /**
     * Reads the lazy value through StorageUtils with the property reference in properties[0], so
     * the map is computed at most as the storage manager allows.
     */
    override fun getAllValueArguments(): Map<*, *>? =
        StorageUtils.getValue(valueArguments, properties[0]) as Map<*, *>?

    companion object {
        // Reflection handle for the allValueArguments property, which getAllValueArguments passes
        // along with each read.
        @JvmField
        val properties = arrayOf<KProperty<*>>(
            Reflection.property1(
                PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(LazyAnnotationDescriptor::class.java),
                    "allValueArguments",
                    "getAllValueArguments()Ljava/util/Map;"
                )
            )
        )
    }
}
