/*
 * Builds package fragments for names under the built-ins package from resources loaded through
 * ClassCache, and gives null for other names or missing resources. The init block assembles a
 * ComponentContainer from the constructor arguments, local helpers and this provider, and stores
 * it as packageProvider.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.hints.i
import java.io.InputStream

class ClasspathPackageFragmentProvider(
    storageManager: CachedJsonLoader,
    finder: BuiltInsResourceFinder,
    moduleDescriptor: AppBootstrap,
    notFoundClasses: NotFoundClassesProvider,
    additionalClassPartsProvider: BuiltInsCustomizer,
    platformDependentDeclarationFilter: BuiltInsCustomizer,
    kotlinTypeChecker: TypeCheckingService,
    samConversionResolver: SamConversionSupport
) : AbstractPackageFragmentProvider(storageManager, finder, moduleDescriptor) {

    override fun createPackageFragment(fqName: QualifiedName): PackageFragment? {
        var stream: InputStream? = null
        // Only names under the built-ins package get a resource lookup; for any other name the
        // stream stays null and the method returns null, as it also does when the resource is
        // missing.
        if (fqName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) {
            val path = BuiltInsContainer.resourcePath(fqName)
            stream = ClassCache.load(path)
        }
        return if (stream != null) {
            val descriptor = moduleDescriptor
            CommonUtils.createBuiltInsPackageFragment(
                fqName,
                this.storageManager,
                descriptor,
                stream,
                false
            )
        } else {
            null
        }
    }

    init {
        val localResolver = LocalClassResolver(this)
        val protocol = BuiltInsContainer.INSTANCE
        val annotationLoader = AnnotationProtoLoader(moduleDescriptor, notFoundClasses, protocol)
        val doNothing = BuiltInsDefaults.DO_NOTHING
        val lookupTracker = i.e
        val list = listOf(
            DefaultClassProvider(storageManager, moduleDescriptor),
            ExtraClassProvider(storageManager, moduleDescriptor)
        )
        // The same constructor arguments reach both the base class and this container, and this
        // provider is passed in as well.
        this.packageProvider = ComponentContainer(
            storageManager, moduleDescriptor, localResolver, annotationLoader,
            this, doNothing, lookupTracker, list, notFoundClasses, additionalClassPartsProvider,
            platformDependentDeclarationFilter, protocol.registry, kotlinTypeChecker, samConversionResolver,
            null, 786432
        )
    }
}
