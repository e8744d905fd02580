/*
 * Turns the metadata header of a Kotlin class file into either a package part scope or class data.
 * Both entry points follow the same path: selectStringData checks the header kind and picks the
 * string array, and the extra strings must be present. ProtoDataReader then parses the protobuf,
 * and a parse failure propagates only for a compatible metadata version; otherwise the method
 * returns null. After parsing, the header flags set the stability stored in the source object.
 * components must be assigned before either entry point runs.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException

class KotlinClassReader {
    /**
     * Must be assigned before createPartScope, readMetadata or the flag helpers run; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var components: ComponentContainer

    /**
     * @return the member scope of the given package part, or `null` if its data can't be read
     */
    fun createPartScope(descriptor: PackageDescriptor, kotlinClass: KotlinClass): PackagePartScope? {
        // Only file facades and multifile class parts qualify; any other kind, or a header with no
        // string array, returns null here.
        val data = selectStringData(kotlinClass, facadeKinds) ?: return null
        val header = (kotlinClass as ReflectKotlinClass).header
        // The extra strings go to the reader along with the data; a header lacking them returns
        // null before any parsing.
        val strings = header.extraStrings as Array<String>? ?: return null

        // The inner catch wraps protobuf errors with the file location; the outer catch then
        // decides, for every Throwable, whether to propagate it.
        val (nameResolver, packageProto) = try {
            try {
                ProtoDataReader.readPackageData(data, strings)
            } catch (e: InvalidProtocolBufferException) {
                throw IllegalStateException("Could not read data from ${kotlinClass.getLocation()}", e)
            }
        } catch (e: Throwable) {
            components.configuration
            // With a compatible metadata version the error is rethrown; with an incompatible one
            // it is swallowed and the method returns null.
            if ((header.metadataVersion as SemanticVersion).isCompatible()) {
                throw e
            }
            null
        } ?: return null

        computeVersionInfo(kotlinClass)
        isLegacyVersion(kotlinClass)
        val stability = computeStability(kotlinClass)
        val source = PackagePartSource(kotlinClass, packageProto, nameResolver, stability)
        return PackagePartScope(
            descriptor, packageProto, nameResolver,
            header.metadataVersion as SemanticVersion,
            source,
            components,
            "scope for $source in $descriptor",
            ClassNamesProvider,
        )
    }

    fun computeStability(kotlinClass: KotlinClass): Stability {
        components.configuration
        // With flags 0x50, 0x40 is set and 0x20 is clear, so FIR_UNSTABLE wins over IR_UNSTABLE by
        // branch order; with flags 0x70, 0x20 is set and the result is STABLE.
        val flags = (kotlinClass as ReflectKotlinClass).header.extraInt
        // Bit 0x20 overrides both unstable bits (0x40 and 0x10)
        return when {
            (flags and 0x40) != 0 && (flags and 0x20) == 0 ->
                Stability.FIR_UNSTABLE
            (flags and 0x10) != 0 && (flags and 0x20) == 0 ->
                Stability.IR_UNSTABLE
            else -> Stability.STABLE
        }
    }

    /**
     * @return incompatibility details of the file, or `null` if its metadata version is compatible.
     */
    fun computeVersionInfo(kotlinClass: KotlinClass): IncompatibleVersionErrorData? {
        components.configuration
        val reflectClass = kotlinClass as ReflectKotlinClass
        // A compatible version gives null; otherwise the file's actual version is recorded against
        // SemanticVersion.INSTANCE, with its location and class id.
        return if ((reflectClass.header.metadataVersion as SemanticVersion).isCompatible()) null
        else IncompatibleVersionErrorData(
            actualVersion = reflectClass.header.metadataVersion as SemanticVersion,
            expectedVersion = SemanticVersion.INSTANCE,
            filePath = reflectClass.getLocation(),
            classId = reflectClass.getClassId(),
        )
    }

    fun isLegacyVersion(kotlinClass: KotlinClass): Boolean {
        components.configuration
        components.configuration
        val header = (kotlinClass as ReflectKotlinClass).header
        // Both must hold: bit 0x2 in extraInt and a version equal to legacyVersion. For example,
        // extraInt 3 with version 1.1.11 is legacy, but with 1.1.13 it is not.
        return (header.extraInt and 2) != 0 &&
            header.metadataVersion == legacyVersion
    }

    /**
     * @return the class data read from the given Kotlin class file, or `null` if it can't be read
     */
    fun readMetadata(kotlinClass: KotlinClass): ClassDescriptor2? {
        // Only headers of kind CLASS are accepted here; the steps after this match
        // createPartScope.
        val data = selectStringData(kotlinClass, classKinds) ?: return null
        val headerData = (kotlinClass as ReflectKotlinClass).header
        val strings = headerData.extraStrings as Array<String>? ?: return null

        val (nameResolver, classProto) = try {
            try {
                ProtoDataReader.readClassData(data, strings)
            } catch (e: InvalidProtocolBufferException) {
                throw IllegalStateException("Could not read data from ${kotlinClass.getLocation()}", e)
            }
        } catch (e: Throwable) {
            components.configuration
            if ((headerData.metadataVersion as SemanticVersion).isCompatible()) {
                throw e
            }
            null
        } ?: return null

        computeVersionInfo(kotlinClass)
        isLegacyVersion(kotlinClass)
        val stability = computeStability(kotlinClass)
        val source = BinaryClassSource(
            kotlinClass = kotlinClass,
            isIrUnstable = stability,
        )
        return ClassDescriptor2(nameResolver, classProto, headerData.metadataVersion as SemanticVersion, source)
    }

    companion object {
        /**
         * Kinds accepted by createPartScope; classKinds below restricts readMetadata to plain
         * classes.
         */
        val facadeKinds = setOf(MetadataKind.FILE_FACADE, MetadataKind.MULTIFILE_CLASS_PART)
        val classKinds = singletonSet(MetadataKind.CLASS)

        fun selectStringData(kotlinClass: KotlinClass, allowedKinds: Set<MetadataKind>): Array<String>? {
            val header = (kotlinClass as ReflectKotlinClass).header
            // header.data takes precedence and header.strings is used only when data is null; the
            // kind check applies to whichever array is chosen.
            val strings = header.data as Array<String>? ?: header.strings as Array<String>?
            return if (strings != null && allowedKinds.contains(header.kind as MetadataKind?)) strings else null
        }

        init {
            SemanticVersion(1, 1, 2)
        }

        // Metadata version treated as legacy when the header's 0x2 flag is set
        val legacyVersion = SemanticVersion(1, 1, 11)

        val currentVersion = SemanticVersion(1, 1, 13)
    }
}
