/*
 * Set helpers that add or remove elements by building a new result set; the branches that copy
 * into a LinkedHashSet keep the input's iteration order.
 */
package com.free.vpn.proxy.hotspot

fun <T> minusElement(set: Set<T>, element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(MapCapacity.mapCapacity(set.size))
    var removed = false
    for (item in set) {
        // Only the first element equal to element is skipped, and a set holds no duplicates, so
        // {1,2,3} minus 2 gives {1,3}.
        if (!removed && item == element) {
            removed = true
        } else {
            result.add(item)
        }
    }
    return result
}


fun <T> minusAll(set: Set<T>, elements: Set<T>): Set<T> {
    val other = CollectionUtils2.asCollection(elements)
    // There is nothing to remove, so the result is just the input passed through toSet.
    if (other.isEmpty()) {
        return IterableConversions.toSet(set)
    }
    // For a set argument each element is checked with a membership test; otherwise the copied
    // result uses removeAll.
    if (other is Set<*>) {
        val result = LinkedHashSet<T>()
        for (element in set) {
            if (element !in other) result.add(element)
        }
        return result
    } else {
        val result = LinkedHashSet<T>(set)
        result.removeAll(other)
        return result
    }
}


fun <T> plusElement(set: Set<T>, element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(MapCapacity.mapCapacity(set.size + 1))
    result.addAll(set)
    result.add(element)
    return result
}

/**
 * Returns a set containing all elements both of the original set and the given [elements] collection.
 */
fun <T> plusAll(set: Set<T>, elements: Collection<T>): LinkedHashSet<T> {
    // Capacity covers both inputs, so 3 set elements plus 2 new ones gives mapCapacity(5);
    // duplicates only leave spare room.
    val result = LinkedHashSet<T>(MapCapacity.mapCapacity(if (elements is Collection) set.size + elements.size else set.size * 2))
    result.addAll(set)
    CollectionUtils2.addAllTo(elements,result)
    return result
}
