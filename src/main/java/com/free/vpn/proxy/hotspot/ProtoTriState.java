/*
 * Three-state protobuf enum whose getNumber returns TRUE 0, FALSE 1 and NULL 2.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.Internal;

public enum ProtoTriState implements Internal.EnumLite{
	TRUE(0),
	FALSE(1),
	NULL(2),
	;
	public final int number;
	ProtoTriState(int number) {
		this.number = number;
	}
	@Override
    public final int getNumber() {
		return number;
	}

}
