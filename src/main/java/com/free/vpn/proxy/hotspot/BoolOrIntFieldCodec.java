/*
 * Writes one context-tagged field whose content is turned into a DER primitive, and reports its
 * encoded size and whether it counts as a default. writeTo, getSerializedSize and isDefaultValue
 * all branch on the inherited explicit flag, and writeTo and getSerializedSize use the inherited
 * tagNo.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class BoolOrIntFieldCodec extends FieldCodecBase {

  protected BoolOrIntFieldCodec() {
    super(false, 0, null);
  }

  @Override
  public final void writeTo(DecodeCallback output) throws IOException {
    Asn1Primitive primitive = content.toPrimitive().toDer();
    // 160 = context-specific constructed tag, 128 = context-specific primitive tag
    if (explicit) {
      output.writeTag(160, tagNo);
      output.writeLength(primitive.getSerializedSize());
      output.writePrimitive(primitive);
    } else {
      output.writeTag(primitive.isDefaultValue()
          ? 160
          : 128, tagNo);
      output.writeImplicitPrimitive(primitive);
    }
  }

  @Override
  public final int getSerializedSize() throws IOException {
    // The explicit form counts tag, length prefix and DER bytes, so a one-byte tag and a DER size
    // of 3 give 1 + 1 + 3 = 5.
    int serializedSize = content.toPrimitive().toDer().getSerializedSize();
    if (explicit) {
      int tagSize = LengthUtils.tagLength(tagNo);
      return tagSize
          + LengthUtils.varintSize(serializedSize)
          + serializedSize;
    }
    // The implicit form adds the tag length to the DER size less one, so a one-byte tag and a DER
    // size of 3 give 1 + 2 = 3.
    return LengthUtils.tagLength(tagNo) + (serializedSize - 1);
  }

  @Override
  public final boolean isDefaultValue() {
    if (explicit) {
      return true;
    }
    return content.toPrimitive().toDer().isDefaultValue();
  }

}
