/*
 * Assembles a single ComponentContainer during construction from the given storage manager,
 * module, class finder, annotation loader, package provider and type checker. The remaining slots
 * are filled with fixed shared defaults, and the result is exposed as components.
 */
package com.free.vpn.proxy.hotspot

class DeserializerComponentsBuilder(
    storageManager: ModuleName,
    moduleDescriptor: ModuleDescriptor,
    classDataFinder: ClassDataFinder,
    annotationLoader: BinaryAnnotationLoader,
    packageFragmentProvider: LazyPackageFragmentProvider,
    notFoundClasses: MultiRoleHolder,
    kotlinTypeChecker: KotlinTypeChecker,
    typeAttributeTranslators: KeyframeList,
) {
    val components: ComponentContainer

    init {
        // Built-ins that carry their own customizer replace both default providers
        val builtIns = moduleDescriptor.builtIns as? CustomizableBuiltIns
        // When builtIns is null, the Elvis operators fall back to ExtensionRegistry2.partsProvider
        // and ModuleCapability.declarationFilter. Only the items of typeAttributeTranslators are
        // passed on.
        components =
            ComponentContainer(
                storageManager,
                moduleDescriptor,
                classDataFinder,
                annotationLoader,
                packageFragmentProvider,
                RawBodyConverter.errorReporter,
                VoidConverter.INSTANCE,
                EmptyList.INSTANCE,
                notFoundClasses,
                builtIns?.getCustomizer() ?: ExtensionRegistry2.partsProvider,
                builtIns?.getCustomizer() ?: ModuleCapability.declarationFilter,
                ExtensionRegistryProvider.registry,
                kotlinTypeChecker,
                TypeAttributeProvider(storageManager, EmptyList.INSTANCE),
                typeAttributeTranslators.items,
                262144,
            )
    }
}
