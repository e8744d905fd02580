/*
 * Names label kinds; parse maps the JSON code 2 to NewEnd and anything else to Default.
 */
package com.free.vpn.proxy.hotspot.data.model.config

enum class LabelType {
    Default,
    NewEnd;

    companion object {
        fun parse(type: Int?): LabelType {
            return when (type) {
                1 -> Default
                2 -> NewEnd
                else -> Default
            }
        }
    }
}
