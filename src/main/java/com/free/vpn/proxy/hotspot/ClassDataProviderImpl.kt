/*
 * Builds a class descriptor for a class id by finding its compiled class data and passing it to
 * the descriptor resolver, which reads its metadata.
 */
package com.free.vpn.proxy.hotspot

class ClassDataProviderImpl(
    kotlinClassFinder: KotlinClassFinderImpl,
    @JvmField val deserializedDescriptorResolver: DeserializedDescriptorResolver,
) : ClassDataProvider {

    @JvmField
    val classFinder: KotlinBinaryClassFinder = kotlinClassFinder

    override fun create(classId: ClassId): ClassDescriptor2? {
        // When no compiled class matches the id, create returns null.
        val data = classFinder.findKotlinClass(classId) ?: return null
        assert((data as KotlinClassFile).classId == classId)
        return deserializedDescriptorResolver.readMetadata(data)
    }
}
