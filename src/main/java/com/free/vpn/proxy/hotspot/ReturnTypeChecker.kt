package com.free.vpn.proxy.hotspot

/**
 * Abstract checker for asserting that the function must return a specific type.
 */
abstract class ReturnTypeChecker(
    desc: String,
    val expectedTypeResolver: (Any?) -> Any?,
) : Checker {
    /**
     * The expected type is resolved from the member's context on every check.
     */
    override fun check(functionDescriptor: CallableMember): Boolean =
        functionDescriptor.returnType == expectedTypeResolver(functionDescriptor.context)

    /**
     * For example, desc "Unit" gives "must return Unit".
     */
    override val description: String = "must return $desc"

    override fun explain(functionDescriptor: CallableMember): String =
        (this as Checker).format(functionDescriptor)
}
