package com.free.vpn.proxy.hotspot;

public enum ProtoTriState implements ProtoEnum{
	TRUE(0),
	FALSE(1),
	NULL(2),
	;
	/**
	 * getNumber returns these fixed numbers, so changing them changes encoded values.
	 */
	public final int number;
	ProtoTriState(int number) {
		this.number = number;
	}
	@Override
    public final int getNumber() {
		return number;
	}

}
