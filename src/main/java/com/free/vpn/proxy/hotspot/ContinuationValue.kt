/*
 * Pairs any value with a legacy media type, which goes to the CallableName constructor.
 */
package com.free.vpn.proxy.hotspot

class ContinuationValue(
    val value: Any,
    legacyValue: RawMediaType
) : CallableName(legacyValue), ValueCarrier
