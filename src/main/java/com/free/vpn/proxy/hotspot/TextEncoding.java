/*
 * Lists three text encodings, each declared with an integer that the constructor ignores.
 */
package com.free.vpn.proxy.hotspot;

public enum TextEncoding {
    BASE64(44),
    BINARY(32),
    HEX(64);
    
    private TextEncoding(int length) {
    }
}
