/*
 * An immutable position-and-length pair, where EMPTY is (0, 0). toString renders a span as e.g.
 * "TextSpan[position = 3, length = 5]".
 */
package com.free.vpn.proxy.hotspot;

public final class TextSpan {
	public static final TextSpan EMPTY = new TextSpan(0, 0);
	public final int length;
	public final int position;

	public TextSpan(int position, int length) {
		this.position = position;
		this.length = length;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(TextSpan.class.getSimpleName());
		sb.append("[position = ");
		sb.append(this.position);
		sb.append(", length = ");
		return StringBuilderUtil.appendAndBuild(sb, this.length, "]");
	}
}
