package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public abstract class LengthUtils {

	/*
	 * The maximum memory our loaded JVM instance can use (or
	 * Long.MAX_VALUE if there is no inherent limit).
	 */
	public static final long MAX_MEMORY = Runtime.getRuntime().maxMemory();

	/*
	 * Number of octets needed to encode a DER length: one for short lengths,
	 * otherwise one plus the number of bytes of the length.
	 */
	public static int varintSize(int value) {
		int r = 1;
		if (value > 0x7f) {
			int size = 1;
			while ((value >>>= 8) != 0) {
				size++;
			}
			for(int i = (size-1)*8; i >= 0; i-=8) {
				r++;
			}
		}
		return r;
	}

	public static int tagLength(int tag) {
		if (tag < 31) {
			return 1;
		} else if (tag < 128) {
			return 2;
		} else {
			//Tag number is >= 31, so this is the "long form" of the tag
			final byte [] buf = new byte [5];
			//Encode the rest as a big-endian base-128 number with the top bit as a continuation marker
			int i = 4;
			buf[i] = (byte) (tag & 0x7F);
			do {
				buf[--i] = (byte) ((tag >>= 7) & 0x7F | 0x80);
			} while (tag > 0x7F);
			return 1 + (buf.length - i);
		}
	}

	/**
	 * Estimates how many bytes can be read from the stream, using the
	 * stream's own size where it is known and otherwise the memory
	 * available to the JVM, capped at Integer.MAX_VALUE.
	 */
	public static int availableBytes(final InputStream input) {

		if (input instanceof SizedInputStream)  {
			return ((SizedInputStream) input).sizeHint();
		}
		if (input instanceof BoundedInputStream) {
			return ((BoundedInputStream) input).limit;
		}
		if (input instanceof ByteArrayInputStream) {
			return ((ByteArrayInputStream) input).available();

		}
		if (input instanceof FileInputStream) {
			try {
				final FileChannel fileChannel = ((FileInputStream) input).getChannel();
				final long limit = (fileChannel != null) ? fileChannel.size(): Integer.MAX_VALUE;
				if (limit < Integer.MAX_VALUE) {
					return (int)limit;
				}
			} catch (IOException e) { /* falls back to the memory bound */ }
		}
		return (MAX_MEMORY > (long)Integer.MAX_VALUE) ? Integer.MAX_VALUE: (int)MAX_MEMORY;
	}
}
