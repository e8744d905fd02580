/*
 * Writes one certificate as PEM text into a StringWriter. The output is a BEGIN line, the content
 * Base64-encoded and split into lines of at most 64 characters, then an END line. Each line ends
 * with the platform separator written by newLine.
 */
package com.free.vpn.proxy.hotspot;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

public final class PemWriter extends BufferedWriter {

    public final char[] lineBuffer = new char[64];

    public PemWriter(StringWriter stringWriter) {
        super(stringWriter);
        System.getProperty("line.separator");
    }

    public final void writeCertificate(PemBlock pemBlock) {
        try {
            write("-----BEGIN CERTIFICATE-----");
            newLine();
            List headers = pemBlock.headers;
            if (!headers.isEmpty()) {
                Iterator it = headers.iterator();
                if (it.hasNext()) {
                    TypeChecks.throwIfNotNull(it.next());
                    throw null;
                }
                newLine();
            }
            byte[] content = pemBlock.content;
            // Exact Base64 output size, used as the buffer's initial capacity. For example, 10
            // bytes gives ((10+2)/3)*4 = 16 characters.
            int length = ((content.length + 2) / 3) * 4;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(length);
            try {
                Base64Codec.encoder.encode(content, content.length, byteArrayOutputStream);
            } catch (IOException e) {
                throw new RuntimeException("exception encoding base64 string: " + e);
            }
            byte[] encoded = byteArrayOutputStream.toByteArray();
            int offset = 0;
            // Copies up to 64 characters per line. The offset then advances by the full buffer
            // length, because only the last line can be short. For example, 150 characters give
            // lines of 64, 64 and 22.
            while (offset < encoded.length) {
                int count = 0;
                char[] buffer;
                while (true) {
                    buffer = this.lineBuffer;
                    if (count == buffer.length || offset + count >= encoded.length) {
                        break;
                    }
                    buffer[count] = (char) encoded[offset + count];
                    count++;
                }
                write(buffer, 0, count);
                newLine();
                offset += buffer.length;
            }
            write("-----END CERTIFICATE-----");
            newLine();
        } catch (Throwable throwable) {
            // Passes the original exception through unchanged, including an IOException from the
            // writer, without a throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape as if unchecked. The return type only lets
        // callers write "throw rethrow(...)"; it never returns.
        throw (T) thrown;
    }
}
