/*
 * kind decides how source is read. Kind 0 treats it as an Asn1ContentSource read through a
 * ChainedInputStream, and any other value treats it as a DefiniteLengthStream. loadObject reads
 * the whole content into an octet string: a BerOctetString for kind 0, a DerOctetString otherwise.
 * toPrimitive calls loadObject and turns its IOException into an ASN1ParsingException.
 */
package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class StreamOrBytesSource implements ReadableSource {
	public final int kind;
	public final Object source;

	public StreamOrBytesSource(Object obj, int i) {
		this.kind = i;
		this.source = obj;
	}

	@Override
	public final AsnPrimitive loadObject() throws IOException {
		switch (this.kind) {
			case 0:
				InputStream openStream = openStream();
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] bArr = new byte[4096];
				// Reads in 4096-byte chunks until read returns a negative count at end of stream;
				// a zero-byte read just loops again.
				while (true) {
					int read = openStream.read(bArr, 0, 4096);
					if (read < 0) {
						return new BerOctetString(byteArrayOutputStream.toByteArray());
					}
					byteArrayOutputStream.write(bArr, 0, read);
				}
			default:
				return new DerOctetString(((DefiniteLengthStream) this.source).toByteArray());
		}
	}

	@Override
	public final AsnPrimitive toPrimitive() {
		// Every kind takes the same path, so kind only matters inside loadObject and openStream.
		switch (this.kind) {
			case 0:
			default:
				try {
					return loadObject();
				} catch (IOException e) {
					throw new ASN1ParsingException("IOException converting stream to byte array: " + e.getMessage(), e);
				}
		}
	}

	@Override
	public final InputStream openStream() {
		switch (this.kind) {
			case 0:
				return new ChainedInputStream((Asn1ContentSource) this.source);
			default:
				return (DefiniteLengthStream) this.source;
		}
	}
}
