/*
 * Nine boxed Character constants for markup punctuation such as quotes, angle brackets, ampersand,
 * equals and slash, assigned once in the static initializer and shared by all users.
 */
package com.free.vpn.proxy.hotspot;

public abstract class SymbolChars {
    public static final Character quote;
    public static final Character apostrophe;
    public static final Character lessThan;
    public static final Character ampersand;
    public static final Character question;
    public static final Character exclamation;
    public static final Character equals;
    public static final Character greaterThan;
    public static final Character slash;

    static {
        quote = '\"';
        apostrophe = '\'';
        lessThan = '<';
        ampersand = '&';
        question = '?';
        exclamation = '!';
        equals = '=';
        greaterThan = '>';
        slash = '/';
    }
}
