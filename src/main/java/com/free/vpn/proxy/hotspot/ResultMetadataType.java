package com.free.vpn.proxy.hotspot;

/**
 * Kinds of metadata that a decoder can attach to its result.
 */
public enum ResultMetadataType {

    /**
     * Declaration order fixes ordinal() and values(), so reordering changes both.
     */
    OTHER,

    ORIENTATION,

    BYTE_SEGMENTS,

    ERROR_CORRECTION_LEVEL,

    ISSUE_NUMBER,

    SUGGESTED_PRICE,

    POSSIBLE_COUNTRY,

    UPC_EAN_EXTENSION,

    PDF417_EXTRA_METADATA,

    STRUCTURED_APPEND_SEQUENCE,

    STRUCTURED_APPEND_PARITY,

}
