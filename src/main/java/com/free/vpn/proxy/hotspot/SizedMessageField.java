/*
 * Writes a field's current content under the field number, choosing between a tag followed by an
 * explicit length and the contents, and a tag followed by the value's own encoding. computeSize
 * mirrors the two writeTo branches so the reported size follows the chosen layout.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

/**
 * Tagged field that writes its content either as a length-prefixed constructed
 * value or directly under the field's own tag.
 */
public final class SizedMessageField extends FieldCodecBase {

  @Override
  public final void writeTo(final AppContextSupplier output) throws IOException {
    final var encoder = content.current();
    final AsnPrimitive contents = encoder.primitive();

    // With repeated set the tag is always 160 and the length is written explicitly; otherwise the
    // tag is 160 for constructed content and 128 for primitive content, with no separate length.
    if (repeated) {
      output.writeTag(160, fieldNumber);
      output.writeLength(contents.encodedLength());
      output.writeContents(contents);
    } else {
      output.writeTag(
          (contents.isConstructed())
              ? 160
              : 128,
          fieldNumber);
      output.writeValue(contents);
    }
  }

  @Override
  public final int computeSize() throws IOException {
    final var encoder = content.current();
    final int length = encoder.primitive().encodedLength();
    // Example: an encoded length of 5 gives tagLength plus varintSize(5) plus 5 when repeated, and
    // 4 plus tagLength otherwise.
    return (repeated)
        ? EncodedLengths.tagLength(fieldNumber) + EncodedLengths.varintSize(length) + length
        : (length - 1) + EncodedLengths.tagLength(fieldNumber);
  }

  /**
   * True whenever repeated is set or the content is constructed.
   */
  @Override
  public final boolean isDefaultValue() {
    return repeated || content.current().primitive().isConstructed();
  }

  protected SizedMessageField() {
    super(false, 0, null);
  }
}
