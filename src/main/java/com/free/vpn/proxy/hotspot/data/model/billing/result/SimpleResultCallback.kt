/*
 * Holds one callback that is given a result code as a string.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.result

class SimpleResultCallback(val onResult: (code: String) -> Unit)
