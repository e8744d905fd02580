/*
 * Protobuf lite enum of member kinds; each constant carries a fixed wire number, 0 to 3, returned
 * by getNumber.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.Internal;

public enum MemberKind2 implements Internal.EnumLite {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);
    
    public final int number;

    MemberKind2(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
