/*
 * Configures one page check with mutable fields that default to empty strings and enabled true,
 * and isValid reports whether it is usable.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.StringUtils
import com.google.gson.annotations.SerializedName

data class PageTest(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("enabled")
    var enabled: Boolean = true,
    @SerializedName("page_address")
    var pageAddress: String = "",
    @SerializedName("page_check_phrase")
    var pageCheckPhrase: String = "",
    @SerializedName("page_css_query")
    var cssQuery: String = "",
) {
    /**
     * Only the four strings are checked and enabled is ignored, so a disabled entry with all four
     * set is still valid, while any one empty string gives false.
     */
    fun isValid() = !StringUtils.isEmpty(id)
            && !StringUtils.isEmpty(pageAddress)
            && !StringUtils.isEmpty(pageCheckPhrase)
            && !StringUtils.isEmpty(cssQuery)
}
