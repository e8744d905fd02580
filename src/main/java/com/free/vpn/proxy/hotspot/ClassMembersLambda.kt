/*
 * Builds one of three member tables of the owner on demand, chosen by kind, so one class can back
 * several lazily evaluated lambdas.
 */
package com.free.vpn.proxy.hotspot

// 0 — enum-поля по имени, 1 — имена вложенных классов, иначе — объединение имён владельца
class ClassMembersLambda(private val owner: NestedClassResolver, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Keys enum-constant fields by name; if two fields share a name, the later one wins.
        0 -> (owner.javaClassInfo as JavaClassInfo).fields().filter { it.field.isEnumConstant }.associateBy { it.name() }
        1 -> (owner.javaClassInfo as JavaClassInfo).klass.declaredClasses.asSequence().filter(AnonymousClassFilter).map(
            SimpleNameLookup
        ).toSet()
        else -> owner.memberNames() + owner.extraNames()
    }
}
