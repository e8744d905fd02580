/*
 * Holds two immutable flags and a mode. toString prints the flags only when mode is 1, for example
 * "implicit=[true, false]", and otherwise falls back to Object's default text.
 */
package com.free.vpn.proxy.hotspot;

public final class ImplicitFlags {
	public final boolean implicitFlag, explicitFlag;
	public final int mode;

	public ImplicitFlags(int mode, boolean implicitFlag, boolean explicitFlag) {
		this.mode = mode;
		this.implicitFlag = implicitFlag;
		this.explicitFlag = explicitFlag;
	}

	
	@Override
	public final String toString() {
		switch (this.mode) {
			case 1: {
				return "implicit=[" + this.implicitFlag + ", " + this.explicitFlag + "]";
			}
		}
		return super.toString();
	}
}
