package com.free.vpn.proxy.hotspot.data.billing

/** Google Play billing failures. */
class GPBillingManager private constructor() {
    class BillingError(message: String?) : Exception(message)
}
