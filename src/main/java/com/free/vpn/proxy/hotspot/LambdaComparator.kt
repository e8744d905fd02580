/*
 * Comparator whose behaviour depends on kind: 0 delegates to a two-argument function, and any
 * other value compares by a sequence of key selectors.
 */
package com.free.vpn.proxy.hotspot

class LambdaComparator(val target: Any, val kind: Int) : Comparator<Any?> {

    override fun compare(o: Any?, o1: Any?): Int {

        when (kind) {
            0 -> return (target as Function2<Any?, Any?, Int>).invoke(o, o1)
            else -> {
                // Selectors are tried in order and the first nonzero result wins; for example,
                // keys (a, b) that tie on a are decided by b. compareValues puts null before
                // non-null, and all ties give 0.
                for (selector in target as Array<Function1<Any?, Comparable<*>?>>) {
                    val result = compareValues(selector.invoke(o), selector.invoke(o1))
                    if (result != 0) {
                        return result
                    }
                }
                return 0
            }
        }
    }
}
