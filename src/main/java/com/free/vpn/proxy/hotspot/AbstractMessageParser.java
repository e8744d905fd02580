/*
 * Parses one length-prefixed protobuf message from a byte stream. parseDelimitedFrom decodes the
 * length varint itself, builds a StreamInputReader and CodedInputStream from the stream and that
 * length, and passes the reader to the subclass's parsePartialFrom. It then checks that parsing
 * ended cleanly and that checkInitialized accepts the result. Checked parse errors leave through
 * sneakyThrow, so callers receive them although the method declares none.
 */
package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class AbstractMessageParser implements Marker12
{
    static {
        // Forces the extension registry class to initialize.
        int initState = ExtensionRegistry2.INIT_STATE;
    }

    /**
     * Lets null and initialized messages through. Otherwise it throws an
     * InvalidProtocolBufferException built from an UninitializedMessageException, with the message
     * attached as the unfinished message so a caller can still inspect what was parsed.
     */
    public static void checkInitialized(final MutableMessageLite moduleName)
            throws InvalidProtocolBufferException {
        if (moduleName != null && !moduleName.isInitialized()) {
            UninitializedMessageException asInvalidProtocolBufferException;

            if (moduleName instanceof AbstractMessage2) {
                AbstractMessage2 abstractMessage = (AbstractMessage2) moduleName;

                asInvalidProtocolBufferException = new UninitializedMessageException(abstractMessage);
            }
            else {
                asInvalidProtocolBufferException = new UninitializedMessageException(moduleName);
            }

            throw asInvalidProtocolBufferException.asInvalidProtocolBufferException().setUnfinishedMessage(moduleName);
        }
    }

    /**
     * Returns null without calling the subclass parser when the stream ends before the first byte.
     * The cast at the parse call requires the concrete parser to also be a MessageParser2.
     */
    public final MutableMessageLite parseDelimitedFrom(final ByteArrayInputStream byteArrayInputStream, final ExtensionRegistry2 extensionRegistry2) {
        try {
            ParsedMessage message;
            parse: {
                int read;
                try {
                    read = byteArrayInputStream.read();
                    if (read == -1) {
                        message = null;
                        break parse;
                    }
                    // The message is prefixed with its length as a varint.
                    if ((read & 0x80) != 0x0) {
                        // For a multi-byte length, the low 7 bits of the first byte are kept and
                        // each following byte is shifted in 7 bits higher. For example, bytes 0xAC
                        // 0x02 give 0x2C | 2 << 7 = 300.
                        read &= 0x7F;
                        int n = 7;
                        varint: while (true) {
                            // An int holds only 32 bits, so from the sixth byte on, bytes are read
                            // and dropped until one lacks the continuation bit. A length longer
                            // than ten bytes is malformed.
                            if (n >= 32) {
                                for (; n < 64; n += 7) {
                                    final int read2 = byteArrayInputStream.read();
                                    if (read2 == -1) {
                                        throw InvalidProtocolBufferException.truncatedMessage();
                                    }
                                    if ((read2 & 0x80) == 0x0) {
                                        break varint;
                                    }
                                }
                                throw InvalidProtocolBufferException.malformedVarint();
                            }
                            final int read3 = byteArrayInputStream.read();
                            if (read3 == -1) {
                                throw InvalidProtocolBufferException.truncatedMessage();
                            }
                            read |= (read3 & 0x7F) << n;
                            if ((read3 & 0x80) == 0x0) {
                                break;
                            }
                            n += 7;
                        }
                    }
                }
                catch (IOException ex) {
                    // An I/O failure while reading the prefix becomes a protobuf parse error
                    // carrying the same message.
                    throw new InvalidProtocolBufferException(ex.getMessage());
                }
                final StreamInputReader coder = new StreamInputReader(byteArrayInputStream, read);
                final CodedInputStream codedInputStream = new CodedInputStream(coder);
                message = ((MessageParser2)this).parsePartialFrom(codedInputStream, extensionRegistry2);
                try {
                    // A nonzero f after the subclass has parsed is reported as an invalid end tag,
                    // and the partly parsed message is attached to the exception.
                    if (codedInputStream.f != 0) {
                        throw InvalidProtocolBufferException.invalidEndTag();
                    }
                }
                catch (InvalidProtocolBufferException ex2) {
                    throw ex2.setUnfinishedMessage(message);
                }
            }
            checkInitialized(message);
            return message;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The generic cast is erased at runtime, so the Throwable is thrown unchanged while the
     * compiler treats it as unchecked. The RuntimeException return type lets call sites write
     * throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
