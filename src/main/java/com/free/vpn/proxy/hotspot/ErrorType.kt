/*
 * Represents an unresolved type as a non-final type constructor with no parameters or supertypes,
 * tied to a shared error classifier and built-ins module. Its message puts kind.format, filled
 * with the given parameters, inside an error-type label.
 */
package com.free.vpn.proxy.hotspot

class ErrorType(val kind: ErrorTypeKind, vararg val formatParams: String) : TypeConstructor {

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getSupertypes(): Collection<KotlinType> = emptyList()
    override fun isFinal(): Boolean = false

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = ErrorDescriptors.errorClassifier
    override fun getBuiltIns(): KotlinBuiltIns = DefaultBuiltInsModule.instance

    val message: String = String.format("[Error type: %s]", String.format(kind.format, *formatParams.copyOf()))

    override fun toString(): String = message
}
