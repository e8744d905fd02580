/*
 * A short constant whose type is the module's built-in SHORT primitive, and whose text renders as
 * an int call, so 7 becomes 7.toShort().
 */
package com.free.vpn.proxy.hotspot

class ShortValueConstant(value: Short) : ConstantValue<Short>(value)
{
    override fun getType(module: ClassDescriptorLike): KotlinType
    {
        val builtIns = module.descriptor
        val shortType = builtIns.primitiveType(PrimitiveTypeKind.SHORT)
        // A missing type is reported before a NullPointerException is thrown, instead of returning
        // null.
        if (shortType == null)
        {
            BuiltInTypes.reportNull(57)
            throw NullPointerException()
        }
        return shortType
    }

    override fun toString(): String
    {
        return "${value.toInt()}.toShort()"
    }
}
