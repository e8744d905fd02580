/*
 * Decoder contract: decode a bitmap, optionally with a hints map, signalling failure through
 * ZXing's checked exceptions. The frame handler calls reset() after every attempt.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public interface BarcodeReader {
  DecodeResult decodeBitmap(io.sentry.o2 bitmap) throws ChecksumException, FormatException, NotFoundException;
  
  DecodeResult decodeBitmapWithHints(io.sentry.o2 bitmap, Map hints) throws ChecksumException, FormatException, NotFoundException;
  
  void reset();
}
