package com.free.vpn.proxy.hotspot

class LongLiteralValue(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.longType
    }

    /**
     * Prints source-like text, so a value of 5 renders as "5.toLong()".
     */
    override fun toString(): String {
        return "$value.toLong()"
    }
}
