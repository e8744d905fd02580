/*
 * Holds a message's default instance, an encoded info string and its object table, decoding a
 * flags value from the string's leading characters at construction. getFlags reduces those flags
 * to 1 when the lowest bit is set and 2 otherwise.
 */
package com.free.vpn.proxy.hotspot;

public final class MessageInfo implements MessageInfo2 {
    public final CallbackMarker info;
    public final int flags;
    public final String text;
    public final Object[] objects;

    public MessageInfo(MessageLiteBase messageLiteBase, String text, Object[] objects) {
        this.info = messageLiteBase;
        this.text = text;
        this.objects = objects;
        // Flags are a varint packed into chars of 13 bits each
        int charAt = text.charAt(0);
        // Chars at or above 55296 contribute 13 low bits each and continue the value; the first
        // char below that ends it and supplies the top bits. Example: 0xE001 then 0x0002 gives 1 |
        // (2 << 13) = 16385.
        if (charAt >= 55296) {
            int i = charAt & 8191;
            int i2 = 13;
            int i3 = 1;
            char cCharAt;
            while (true) {
                int i4 = i3 + 1;
                cCharAt = text.charAt(i3);
                if (cCharAt < 55296) {
                    break;
                }
                i |= (cCharAt & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
            charAt = (cCharAt << i2) | i;
        }
        this.flags = charAt;
    }

    public final CallbackMarker getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    public final String getText() {
        return this.text;
    }

    public final int getFlags() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }
}
