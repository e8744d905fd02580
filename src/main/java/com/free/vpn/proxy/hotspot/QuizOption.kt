/*
 * Immutable quiz answer option whose analyticsText defaults to its id. copyWithSelected returns a
 * copy in which only the selection differs.
 */
package com.free.vpn.proxy.hotspot

data class QuizOption(
    val id: String,
    val text: LoadingMessage,
    val analyticsText: String = id,
    val selected: Boolean = false
) {
    fun copyWithSelected(selected: Boolean): QuizOption {
        return copy(selected = selected)
    }
}
