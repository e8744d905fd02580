/*
 * Transport value with two forms: the no-arg form holds EOF, the string form holds content checked
 * to be non-empty. copy returns the same instance.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.gms.common.internal.Preconditions;

public final class NonEmptyString extends BaseTransport {

    public NonEmptyString() {
        super((Object) null);
        data = TokenType.EOF;
    }

    @Override
    public BaseTransport copy() {
        return this;
    }

    public NonEmptyString(String content) {
        super(3);
        data = Preconditions.checkNotEmpty(content);
    }
}
