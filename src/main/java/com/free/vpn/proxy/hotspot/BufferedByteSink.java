/*
 * Byte sink contract that combines OutputSink and WritableByteChannel and exposes its Buffer2.
 * Each write method returns a BufferedByteSink, so calls can be chained.
 */
package com.free.vpn.proxy.hotspot;

import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends OutputSink, WritableByteChannel {
    Buffer2 buffer2();

    long writeAll(ReadableSource source);

    SinkOutputStream outputStream();

    BufferedByteSink emit();

    BufferedByteSink emitCompleteSegments();

    @Override
    void flush();

    BufferedByteSink write2(byte[] source);

    BufferedByteSink writeByte(int value);

    BufferedByteSink writeByteString(ByteString2 byteString);

    BufferedByteSink writeIntLe(int value);

    BufferedByteSink writeLong(long value);

    BufferedByteSink writeLongLe(long value);

    /**
     * Arguments come as offset, byteCount and then the source array, unlike write2, which takes
     * the whole array.
     */
    BufferedByteSink writeRange(int offset, int byteCount, byte[] source);

    BufferedByteSink writeShort(int value);

    BufferedByteSink writeUtf8(String string);
}
