/*
 * Exception that carries a Processing type and a numeric code when a processing attempt fails.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.exceptions

import com.free.vpn.proxy.hotspot.data.model.billing.Processing

class ProcessingFailedException(
    var type: Processing,
    var code: Int = 0,
    override var message: String = ""
) : Exception(message)
