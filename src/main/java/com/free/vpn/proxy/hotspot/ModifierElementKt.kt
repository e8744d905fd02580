/*
 * Gives a single Modifier.Element the chain operations of a Modifier by treating it as a chain of
 * one element. any and all both return the predicate applied to this element alone. foldIn calls
 * the operation with (initial, this) and foldOut calls it with (this, initial), each returning the
 * result in one step. The public functions only forward to their Internal counterparts, and then
 * upcasts the element to Modifier.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.ui.Modifier

fun Modifier.Element.anyInternal(predicate: Function1<Modifier.Element, Boolean>): Boolean {
    return (predicate.invoke(this) as Boolean)
}

fun Modifier.Element.allInternal(predicate: Function1<Modifier.Element, Boolean>): Boolean {
    return (predicate.invoke(this) as Boolean)
}

fun Modifier.Element.foldInInternal(initial: Object?, operation: Function2<Object?, Modifier.Element, Object?>): Object? {
    return operation.invoke(initial, this)
}

fun Modifier.Element.foldOutInternal(initial: Object?, operation: Function2<Modifier.Element, Object?, Object?>): Object? {
    return operation.invoke(this, initial)
}

fun Modifier.Element.any(predicate: Function1<Modifier.Element, Boolean>): Boolean {
    return anyInternal(predicate)
}

fun Modifier.Element.all(predicate: Function1<Modifier.Element, Boolean>): Boolean {
    return allInternal(predicate)
}

fun Modifier.Element.foldIn(initial: Object?, operation: Function2<Object?, Modifier.Element, Object?>): Object? {
    return foldInInternal(initial, operation)
}

fun Modifier.Element.foldOut(initial: Object?, operation: Function2<Modifier.Element, Object?, Object?>): Object? {
    return foldOutInternal(initial, operation)
}

fun Modifier.Element.then(other: Modifier): Modifier {
    return (this as Modifier).then(other)
}
