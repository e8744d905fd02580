/*
 * Folds coroutine context elements into a comma-separated string; an empty accumulator takes the
 * element's text alone, so no separator leads.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext

internal object ContextElementJoiner : (String, CoroutineContext.Element) -> String {
    override fun invoke(acc: String, element: CoroutineContext.Element): String {

        val result = if (acc.length == 0)
            element.toString()
        else
            "$acc, $element"
        return result
    }
}
