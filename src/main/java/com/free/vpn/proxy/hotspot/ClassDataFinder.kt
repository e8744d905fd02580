package com.free.vpn.proxy.hotspot

/**
 * Builds a ClassId index over every class in the proto table once, so each lookup is a single map
 * read.
 */
class ClassDataFinder(
    proto: ProtoClassTable,
    // 核心依赖：负责名称解析（用于重建 ClassId）
    val nameResolver: StringTableNameResolver,
    // 版本信息：虽然构造函数中没用，但作为上下文传递给新创建的 Descriptor
    val metadataVersion: BinaryVersion,
    // 数据源提供者：根据 ClassId 通过此回调获取
    val classSource: PageSelectedCallback
) : TaskCreator {

    /**
     * 构造索引表：
     * Key = 通过 NameResolver 计算出的 ClassId
     * Value = Protobuf 协议中的类定义数据
     */
    val classProtoMap: Map<ClassId, ProtoClass> =
        proto.class_List.associateBy { FormField.getClassId(nameResolver, it.fqName) }

    /**
     * 核心方法：根据类 ID 查找类数据
     */
    override fun create(classId: ClassId): com.free.vpn.proxy.hotspot.ClassDescriptor2? {
        // 1. 索引查找：利用 ClassId 在预构建的 Map 中查找对应的类定义
        // associateBy 已经处理了所有的名称转换逻辑，这里只需要 O(1) 查找
        val classProto = classProtoMap[classId] ?: return null

        // 2. 获取源：调用 classSource 回调获取该类的源
        val source = classSource(classId) as Task3

        // 3. 打包返回：将解析后的信息封装成 ClassData
        return com.free.vpn.proxy.hotspot.ClassDescriptor2(nameResolver, classProto, metadataVersion, source)
    }
}
