package com.free.vpn.proxy.hotspot

/**
 * Text of kotlin-reflect's synthesized annotation instances (SwitchLambda2 20 writes their
 * toString as "@Name(arg, ...)").
 */
object ReflectionLambdas {
    /** One annotation argument as name=value; an array value lists its elements. */
    @JvmField
    val annotationArgument: (Map.Entry<*, *>) -> CharSequence = { (key, value) ->
        val valueString = when (value) {
            is BooleanArray -> value.contentToString()
            is CharArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is IntArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is Array<*> -> value.contentToString()
            else -> value.toString()
        }
        "$key=$valueString"
    }
}
