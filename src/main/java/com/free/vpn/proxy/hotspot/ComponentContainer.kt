/*
 * Bundles the services a resolver draws on, passed in once through the constructor and exposed as
 * read-only properties, with no logic of its own. Two more members are not constructor inputs at
 * all, so callers cannot set them and every instance gets the same fixed values.
 */
package com.free.vpn.proxy.hotspot

class ComponentContainer(
    val storageManager: StorageManager,
    val finder: PackageFinder,
    val kotlinClassFinder: ClassFinder,
    val deserializedDescriptorResolver: DeserializedDescriptorResolver,
    val signaturePropagator: SignaturePropagator,
    val errorReporter: ErrorReporter,
    val javaPropertyInitializerEvaluator: JavaPropertyInitializerEvaluator,
    val samConversionResolver: SamConversionResolver,
    val sourceElementFactory: SourceElementFactory,
    val moduleClassResolver: SentryOptionsHolder,
    val packagePartProvider: PackagePartProvider,
    val supertypeLoopChecker: SupertypeLoopChecker,
    val lookupTracker: LookupTracker,
    val module: ClassDescriptorLike,
    val reflectionTypes: ReflectionTypes,
    val annotationTypeQualifierResolver: AnnotationCollector,
    val signatureEnhancement: Asn1EncodableVector,
    val javaClassesTracker: Tag3,
    val settings: Settings,
    val kotlinTypeChecker: KotlinTypeChecker,
    val javaTypeEnhancementState: JavaTypeEnhancementState,
    val javaModuleResolver: io.sentry.hints.i
) {
    /**
     * Always starts as JavaResolverCache.EMPTY, whatever the constructor receives.
     */
    val javaResolverCache: JavaResolverCache = JavaResolverCache.EMPTY

    /**
     * Likewise fixed, to ChainedMemberScope.EMPTY.
     */
    val syntheticPartsProvider: ChainedMemberScope = ChainedMemberScope.EMPTY
}
