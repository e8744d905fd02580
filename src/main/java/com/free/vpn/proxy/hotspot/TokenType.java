/*
 * Enumerates six token kinds, from Doctype through EOF.
 */
package com.free.vpn.proxy.hotspot;

public enum TokenType {
    Doctype,
    StartTag,
    EndTag,
    Comment,
    Character,
    EOF
}
