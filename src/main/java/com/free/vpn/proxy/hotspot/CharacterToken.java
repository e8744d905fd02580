/*
 * Token of kind Character whose text toString returns as it is.
 */
package com.free.vpn.proxy.hotspot;

public class CharacterToken extends BaseTransport {
    public String text;

    {
        data = TokenKind.Character;
    }

    public CharacterToken() {
        super((Object) null);
    }

    @Override
    public final BaseTransport copy() {
        // Clears text and returns this same instance.
        text = null;
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
