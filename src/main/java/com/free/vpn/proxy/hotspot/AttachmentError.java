/*
 * Reasons an attachment is refused: too large, sending disabled, unsupported type.
 */
package com.free.vpn.proxy.hotspot;

public enum AttachmentError {
    FILE_SIZE_TOO_LARGE,
    FILE_SENDING_DISABLED,
    UNSUPPORTED_FILE_TYPE
}
