/*
 * Holds one of three field layouts, chosen by the constructor and recorded in variant. Variant 1
 * stores class metadata: kind, version, string tables, package name and bytes. Variant 0 reuses
 * the same loosely typed fields for source-location data such as file name, class id, offsets and
 * flags. Variant 2 keeps only a source data object in extraString. Readers need to know the
 * variant before casting a field, and only variant 1 has a descriptive toString.
 */
package com.free.vpn.proxy.hotspot

import java.io.Serializable

class MetadataHeader {
    private val variant: Int
    var kind: Serializable?
    var metadataVersion: Any?
    var data: Serializable?
    var strings: Serializable?
    val extraStrings: Serializable?
    val extraString: Any?
    var extraInt: Int
    var packageName: Serializable?
    val bytes: Any?

    constructor(sourceData: SourceData?) {
        // Every other field is null or zero here, so multifileClassName yields null unless kind is
        // assigned later.
        variant = 2
        extraInt = 0
        packageName = null
        kind = null
        metadataVersion = null
        data = null
        strings = null
        extraStrings = null
        bytes = null
        extraString = sourceData
    }

    val multifileClassName: String?
        get() {
            // The cast runs only after the kind check, so extraString must be a String or null
            // whenever kind is a multifile class part.
            return if (kind == MetadataKind.MULTIFILE_CLASS_PART) extraString as String? else null
        }

    override fun toString(): String =
        when (variant) {
            // For example, a variant-1 header prints its kind, then " version=" and its metadata
            // version.
            1 -> "$kind version=$metadataVersion"
            else -> super.toString()
        }

    constructor(
        kind: MetadataKind,
        metadataVersion: SemanticVersion,
        data: Array<String>?,
        strings: Array<String>?,
        extraStrings: Array<String>?,
        extraString: String?,
        extraInt: Int,
        packageName: String?,
        bytes: ByteArray?
    ) {
        // This is the only layout whose fields hold what their names say.
        this.variant = 1
        this.kind = kind
        this.metadataVersion = metadataVersion
        this.data = data
        this.strings = strings
        this.extraStrings = extraStrings
        this.extraString = extraString
        this.extraInt = extraInt
        this.packageName = packageName
        this.bytes = bytes
    }

    constructor(
        fileName: String?,
        packageName: String?,
        xrefName: String?,
        compilerVersionName: String?,
        classId: ClassIdentifier?,
        lineNumber: String?,
        endOffset: String?,
        label: String?,
        flags: Int
    ) {
        // In this layout kind holds the cross-reference name, metadataVersion holds the compiler
        // version name, bytes holds the class id and data holds the line number.
        variant = 0
        this.extraString = fileName
        this.packageName = packageName
        this.kind = xrefName
        this.metadataVersion = compilerVersionName
        this.bytes = classId
        this.data = lineNumber
        this.strings = endOffset
        this.extraStrings = label
        this.extraInt = flags
    }
}
