/*
 * Maps a numeric index to the match group that matcher.getImportAction returns for it; a
 * non-Number input throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import kotlin.text.MatchGroup

internal class RegexGroupMapper(val matcher: RegexMatchGroups) : (Any?) -> Any? {

    fun groupAt(index: Int): MatchGroup? {
        return matcher.getImportAction(index)
    }

    override fun invoke(input: Any?): Any? {
        return groupAt((input as Number).toInt())
    }
}
