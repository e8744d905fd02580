/*
 * Yields a built-ins package child name for a primitive type kind: its array type name when kind
 * is 0, else its plain type name.
 */
package com.free.vpn.proxy.hotspot

class BuiltInClassIdProvider(
    private val owner: PrimitiveTypeKind,
    private val kind: Int,
) : () -> QualifiedName {
    override fun invoke(): QualifiedName =
        when (kind) {
            0 -> BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME.child(owner.arrayTypeName)
            else -> BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME.child(owner.typeName)
        }
}
