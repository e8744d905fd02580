package com.free.vpn.proxy.hotspot

/** The same operator as ConditionalSingle: mode 0 runs the callback on error, mode 2 on success. */
typealias SingleOperator<T> = ConditionalSingle<T>
