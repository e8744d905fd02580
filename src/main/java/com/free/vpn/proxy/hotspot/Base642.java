/*
 * Builds the standard Base64 alphabet (A to Z, a to z, 0 to 9, '+', '/') and its reverse lookup
 * over the 128 ASCII codes.
 */
package com.free.vpn.proxy.hotspot;

public abstract class Base642 {
    public static final char[] ENCODE_TABLE;
    public static final byte[] DECODE_TABLE;

    static {
        System.getProperty("line.separator");
        ENCODE_TABLE = new char[64];
        int i = 0;
        int ch = 'A';
        while (ch <= 'Z') {
            ENCODE_TABLE[i++] = (char) ch++;
        }
        ch = 'a';
        while (ch <= 'z') {
            ENCODE_TABLE[i++] = (char) ch++;
        }
        ch = '0';
        while (ch <= '9') {
            ENCODE_TABLE[i++] = (char) ch++;
        }
        ENCODE_TABLE[i++] = '+';
        ENCODE_TABLE[i++] = '/';
        DECODE_TABLE = new byte[128];
        for (i = 0; i < DECODE_TABLE.length; i++) {
            // -1 marks codes outside the alphabet; the next loop then sets, for example, entry 'a'
            // to 26 and entry '/' to 63.
            DECODE_TABLE[i] = -1;
        }
        for (i = 0; i < ENCODE_TABLE.length; i++) {
            DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
        }
    }
}
