/*
 * Sorts five country/city pairs with a LambdaComparator built from two selector lambdas and checks
 * the exact resulting order.
 */
package com.free.vpn.proxy.hotspot.compose

import com.free.vpn.proxy.hotspot.LambdaComparator
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sorting by several keys: the first key that differs decides, nulls first. */
class LambdaComparatorTest {
    @Test
    fun firstDifferingSelectorDecidesAndNullsSortFirst() {
        // Selectors receive each element as Any? and cast it, so they work only on pairs of
        // nullable strings.
        val byCountry: (Any?) -> Comparable<*>? = { (it as Pair<*, *>).first as String? }
        val byCity: (Any?) -> Comparable<*>? = { (it as Pair<*, *>).second as String? }
        val items = listOf("DE" to "Berlin", "AT" to "Wien", "DE" to "Bonn", null to "X", "AT" to null)
        val sorted = items.sortedWith(LambdaComparator(arrayOf(byCountry, byCity), 1))
        // Null country sorts first; ("AT", null) precedes ("AT", "Wien") on the null city; Berlin
        // precedes Bonn on city.
        assertEquals(listOf(null to "X", "AT" to null, "AT" to "Wien", "DE" to "Berlin", "DE" to "Bonn"), sorted)
    }
}
