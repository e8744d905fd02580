/*
 * Holds a list of items, built as given, empty, or from a type table, and uses it in two ways:
 * trimming an Android Path from listener entries, and giving indexed access to nested message
 * types. When built from a type table whose flag bit 1 is set, each type from firstNonOptional
 * onward is rebuilt before being stored.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Path
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

class KeyframeList
{
    val items: List<Any?>


    // The kind argument is ignored, and items keeps the given list reference.
    constructor(items: List<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int)
    {
        this.items = items
    }


    constructor()
    {
        items = ArrayList()
    }

    fun applyToPath(path: Path)
    {
        val list = items
        var i = list.size - 1
        // Walks the list from last to first. Each non-null entry whose enabled flag is false adds
        // a trim, with x and y divided by 100 and z by 360; for example, x 50 gives 0.5 and z 90
        // gives 0.25.
        while (i >= 0)
        {
            // The cast throws if an item is not a CompositeListener, so this method only works on
            // lists of such entries or nulls.
            val obj = list[i] as CompositeListener?
            val valueFactories = ValueFactories.instance
            if (obj != null && !obj.enabled)
            {
                val component1: Float = obj.xValue.floatValue() / 100.0f
                val component2: Float = obj.yValue.floatValue() / 100.0f
                ValueFactories.applyTrim(
                    path,
                    component1,
                    component2,
                    obj.zValue.floatValue() / 360.0f
                )
            }
            i--
        }
    }

    // Throws if i is out of range or the item at i is not a NestedMessage.
    fun getItem(i: Int): NestedMessage
    {
        return items[i] as NestedMessage
    }


    constructor(typeTable: TypeTable)
    {
        var list = typeTable.typeList
        // When bit 1 of flags is clear, the table's list is stored unchanged.
        if ((typeTable.flags and 1) == 1)
        {
            val firstNonOptional = typeTable.firstNonOptional
            val mutableList = ArrayList<NestedMessage>(CollectionUtils.sizeOrDefault(list, 10))

            list.withIndex().forEach { (i, obj) ->
                var type = obj as NestedMessage
                // types from firstNonOptional on are rebuilt with the flag set
                if (i >= firstNonOptional)
                {
                    val builder = NestedMessage.newBuilder(type)
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    type = builder.buildPartial()
                    // buildPartial skips the required-field check, so the check is done here, and
                    // a type missing required fields aborts construction.
                    if (!type.isInitialized())
                    {
                        throw UninitializedMessageException(type)
                    }
                }
                mutableList.add(type)
            }
            list = mutableList
        }
        items = list
    }
}
