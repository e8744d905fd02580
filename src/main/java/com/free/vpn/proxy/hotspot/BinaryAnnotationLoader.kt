/*
 * Loads annotations from binary class metadata. loadAnnotation resolves the annotation class from
 * module and notFoundClasses, then hands it to a collector that appends finished annotations to
 * the caller's result list. createArgumentValue turns raw argument values into constants.
 */
package com.free.vpn.proxy.hotspot

class BinaryAnnotationLoader(
    module: ModuleDescriptorImpl,
    val notFoundClasses: MultiRoleHolder,
    storageManager: ModuleName,
    kotlinClassFinder: ReflectKotlinClassFinder,
) : AbstractAnnotationLoader(
    storageManager = storageManager,
    kotlinClassFinder = kotlinClassFinder,
) {
    val module: ModuleDescriptor = module

    val annotationLoader: ImmutableList = ImmutableList(module, notFoundClasses)

    override fun loadAnnotation(
        annotationClassId: ClassId,
        source: Task3,
        result: MutableList<AnnotationDescriptor>,
    ): AnnotationArgumentCollector {
        return AnnotationArgumentCollector(
            this,
            io.sentry.android.core.internal.gestures.e.M(module, annotationClassId, notFoundClasses),
            annotationClassId,
            result,
            source,
        )
    }

    fun createArgumentValue(name: CallableName, value: Any?): ConstantValue {
        // When the resolver gives null for a value, the argument gets an ErrorConstantValue naming
        // it rather than no value.
        return ColorResolver.createConstantValue(value) ?: ErrorConstantValue("Unsupported annotation argument: $name")
    }
}
