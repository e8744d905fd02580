/*
 * Message contract for writing to t10, sizing, and creating f2 builders.
 */
package com.free.vpn.proxy.hotspot;

public interface bm2 extends MessageBase {
	void writeTo(t10 output);

	f2 newBuilderForType();

	f2 toBuilder();

	int getSerializedSize();
}
