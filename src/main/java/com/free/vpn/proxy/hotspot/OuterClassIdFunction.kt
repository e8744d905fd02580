package com.free.vpn.proxy.hotspot

/**
 * Function-object form of ClassId.outerClassId, for use where a Function1 is expected.
 */
internal object OuterClassIdFunction : Function1<ClassId, ClassId?> {
    override fun invoke(classId: ClassId): ClassId? {
        return classId.outerClassId
    }
}
