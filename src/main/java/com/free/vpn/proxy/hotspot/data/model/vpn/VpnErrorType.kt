/*
 * Lists the failure kinds carried by VpnConnectionState.Error; @Keep stops shrinking from renaming
 * the constants that Error.toString prints.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import androidx.annotation.Keep

@Keep
enum class VpnErrorType {
    TlsProbeError,
    VpnPermissionDenied,
    NetworkUnavailable,
    CascadeConnectionTimeout,
    CascadeServersLimitReached,
    VpnServiceError,
    IpCheckError,
    ConnectTimeout,
    AuthError,
    CertificateValidationFailed,
    TestError,
    Unknown
}
