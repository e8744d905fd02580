/*
 * Lazily produces one of two values for a package binding, selected by id. Id 0 decodes the Kotlin
 * class's metadata strings into a name resolver and package proto, returned in a Triple with the
 * metadata version, or null when either string array is absent. Any other id builds a member
 * scope: for a multifile class it finds each part class named in the header data, otherwise it
 * uses the class alone, creates a part scope for each under one package view, and chains them. The
 * chain is cached per class id in a map shared through the module data, and a missing Kotlin class
 * yields the empty scope.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.ConcurrentHashMap

public class FileFacadeScopeProvider(
    @JvmField
    val binding: PackageData,
    @JvmField
    val id: Int
) : () -> Any? {
    public override fun invoke(): Any? = when (id) {
        0 -> PackageData.getKotlinClass(binding)
            ?.metadataHeader
            ?.let { header ->
                val strings = header.data as Array<String>?
                val extra = header.extraStrings as Array<String>?

                if (strings != null && extra != null) {
                    val (nameResolver, packageProto) = NameTableDecoder.decode(strings, extra)

                    Triple(nameResolver, packageProto, header.metadataVersion as MetadataVersion)
                } else null
            }

        else -> PackageData.getKotlinClass(binding)
            ?.let { kotlinClass ->
                val moduleData = binding.moduleData.invoke() as RuntimeModuleData
                val jvmDescriptorHolder = moduleData.descriptorHolder
                // This map outlives each call, so a class id's scope is built once and later calls
                // return the stored chain.
                val cache = jvmDescriptorHolder.extra as ConcurrentHashMap<Any, Any>
                val classId = kotlinClass.classId()

                (cache[classId] ?: run {
                    val facadeName = kotlinClass.classId().packageFqName()
                    val metadataHeader = kotlinClass.metadataHeader
                    val kind = metadataHeader.kind as MetadataKind?

                    val partFiles: List<KotlinClass> = when (kind) {
                        MetadataKind.MULTIFILE_CLASS -> {
                            // Null header data leaves no part names, so the chain is built from
                            // zero scopes.
                            val partNames = (metadataHeader.data as Array<String>?)
                                ?.takeIf { kind == MetadataKind.MULTIFILE_CLASS }
                                ?.asList() ?: emptyList()

                            partNames
                                .map { JvmClassName.byInternalName(it).internalName.replace('/', '.') }
                                .mapNotNull { qname ->
                                    val partClassId = ClassId.topLevel(
                                        QualifiedName(qname)
                                    )
                                    // Parts the finder cannot locate are dropped by mapNotNull
                                    // rather than failing the whole scope.
                                    FormField.findKotlinClass(
                                        jvmDescriptorHolder.secondary as ReflectKotlinClassFinder,
                                        partClassId
                                    )
                                }
                        }

                        else -> listOf(kotlinClass)
                    }

                    val finder = jvmDescriptorHolder.primary as DescriptorResolver

                    val fragment = PackageViewDescriptor(finder.getComponents().module, facadeName, 1)
                    val memberScopes = partFiles
                        .map { partFile: KotlinClass ->
                            finder.createPartScope(fragment, partFile)
                        }
                        .mapNotNull { packagePartScope ->
                            packagePartScope
                        }

                    ScopeChain.create(
                        memberScopes.toList(),
                        "package $facadeName ($kotlinClass)"
                    )
                        .let { newScope ->
                            cache.putIfAbsent(classId, newScope) ?: newScope
                        }
                }) as PackageMemberScope
            } ?: EmptyScopes.EMPTY
    }
}
