/*
 * Declares a buffered byte source that is both an Okio Source and an NIO ReadableByteChannel. It
 * exposes its backing buffer and declares methods to check or demand available bytes, search and
 * compare byte ranges, and read primitives, strings, byte strings and numbers. Several reads
 * declare EOFException, the checked signal for running out of bytes.
 */
package com.free.vpn.proxy.hotspot;

import okio.Source;
import okio.BufferedSink;
import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends Source, ReadableByteChannel {
    Buffer2 buffer();

    long indexOfByteString(ByteString2 byteString);

    /**
     * request reports availability as a boolean, while require returns nothing, so the two calls
     * give callers different ways to learn whether bytes are there.
     */
    boolean request(long j);

    void require(long j);

    long select(BufferedSink sink);

    boolean exhausted();

    void readFrom(Buffer2 sink, long byteCount) throws EOFException;

    String readStringIn(Charset charset);

    int readIntLe();

    int selectString(ItemList options);

    long readLongLe() throws EOFException;

    ByteString2 readByteStringAt(long byteCount);

    byte[] readByteArray();

    boolean rangeEquals(long offset, ByteString2 bytes);

    byte readByte();

    ByteString2 readByteString();

    short readShort() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    SourceTimeout timeout2();

    void skip(long byteCount) throws EOFException;

    ZipExtraField peek();

    long readHexadecimalUnsignedLong() throws EOFException;

    long readDecimalLong() throws EOFException;
}
