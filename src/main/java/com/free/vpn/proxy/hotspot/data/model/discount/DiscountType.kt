/*
 * Enumerates the discount kinds and maps a stored name back to one.
 */
package com.free.vpn.proxy.hotspot.data.model.discount

import com.free.vpn.proxy.hotspot.StringUtils

enum class DiscountType {
    TRIAL_EXPIRED,
    SBS_ENDS_SOON,
    SBS_EXPIRED,
    PREOFFER;

    companion object {
        /**
         * Returns the first constant whose name StringUtils.areEqual accepts, and SBS_EXPIRED when
         * none matches instead of throwing.
         */
        fun fromString(type: String?): DiscountType {
            val types = values()
            for (mType in types) {
                if (StringUtils::areEqual.invoke(type, mType.name)) return mType
            }
            return SBS_EXPIRED
        }
    }
}
