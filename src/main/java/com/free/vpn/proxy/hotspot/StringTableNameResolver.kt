/*
 * Resolves indexes into a string table and a table of qualified-name records, rebuilding full
 * names by walking each record's parent chain. getQualifiedName and isLocal each rerun splitName,
 * so every call walks the chain again.
 */
package com.free.vpn.proxy.hotspot

import java.util.LinkedList

class StringTableNameResolver(
    strings: StringTableData,
    qualifiedNames: Map
) : NameResolver {
    val strings = strings

    val qualifiedNames = qualifiedNames

    override fun getQualifiedName(index: Int): String {
        val third = splitName(index)
        val first = third.component1()
        val name = third.component2().joinToString(separator = ".")
        // Package parts join with slashes and class parts with dots: packages [a, b] and classes
        // [Outer, Inner] give a/b/Outer.Inner, while an empty package list gives only Outer.Inner.
        val result = if (first.isNotEmpty()) first.joinToString(separator = "/") + "/" + name else name
        return result
    }

    // Follows the parent chain from the given entry and collects package and class name parts.
    fun splitName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()
        var local = false
        var i = index
        // An index of -1 ends the walk, and addFirst puts each parent's name ahead of its child's,
        // so both part lists come out outermost first.
        while (i != -1) {
            val record = qualifiedNames.qualifiedNameList[i]
            val name = strings.stringList[record.minor]
            when (record.kind!!.ordinal) {
                0 -> classParts.addFirst(name)
                1 -> packageParts.addFirst(name)
                2 -> {
                    classParts.addFirst(name)
                    local = true
                }
            }
            i = record.major
        }
        return Triple(packageParts, classParts, local)
    }

    override fun getString(index: Int): String {
        return strings.stringList[index]
    }

    override fun isLocal(index: Int): Boolean {
        return splitName(index).third
    }
}
