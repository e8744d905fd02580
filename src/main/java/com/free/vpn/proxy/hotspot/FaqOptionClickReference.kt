/*
 * Forwards each FAQ option click, with its type and string, to the fragment's handleOptionClick.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment

class FaqOptionClickReference(private val fragment: FaqFragment) :
    (FaqOptionType, String) -> Unit {

    override fun invoke(p1: FaqOptionType, p2: String) {
        fragment.handleOptionClick(p1, p2)
    }
}
