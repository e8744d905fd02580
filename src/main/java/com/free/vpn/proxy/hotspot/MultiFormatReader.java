/*
 * Decodes a bitmap by trying a list of barcode readers in order and returning the first result.
 * Both decode entry points first rebuild the reader list through setHints, using the
 * POSSIBLE_FORMATS and TRY_HARDER hints. They then call decodeInternal, which passes the stored
 * hints to each reader and swallows ReaderException until one reader succeeds. The readers and
 * hints fields are state shared between calls, and reset forwards to each reader built so far.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import io.sentry.o2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements BarcodeReader {
    /**
     * Passed to toArray only to fix the element type; because it is empty, toArray allocates a new
     * array of the right size.
     */
    public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];
    public Map hints;
    public BarcodeReader[] readers;

    @Override
    public final DecodeResult decodeBitmap(o2 bitmapArg) throws NotFoundException {
        // Passing null drops any hints from an earlier call, so the full default reader list is
        // built.
        setHints(null);
        return decodeInternal(bitmapArg);
    }

    @Override
    public final DecodeResult decodeBitmapWithHints(o2 bitmapArg, Map hints) throws NotFoundException {
        setHints(hints);
        return decodeInternal(bitmapArg);
    }

    // Tries each configured reader in turn and returns the first successful result.
    public final DecodeResult decodeInternal(o2 bitmapArg) throws NotFoundException {
        BarcodeReader[] barcodeReaderArr = this.readers;
        if (barcodeReaderArr != null) {
            for (BarcodeReader barcodeReader : barcodeReaderArr) {
                try {
                    return barcodeReader.decodeBitmapWithHints(bitmapArg, this.hints);
                } catch (ReaderException e) {
                }
            }
        }
        // Reached when readers is null or empty, or when every reader threw ReaderException.
        throw NotFoundException.getNotFoundInstance();
    }

    public final void setHints(Map map) {
        boolean hasOneDFormat;
        this.hints = map;
        // Only the presence of the key counts; its value is never read.
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // Any one of these one-dimensional formats is handled by a single OneDReader, which is
            // built with the whole hint map.
            if (collection.contains(BarcodeFormat.UPC_A) || collection.contains(BarcodeFormat.UPC_E) || collection.contains(BarcodeFormat.EAN_13) || collection.contains(BarcodeFormat.EAN_8) || collection.contains(BarcodeFormat.CODABAR) || collection.contains(BarcodeFormat.CODE_39) || collection.contains(BarcodeFormat.CODE_93) || collection.contains(BarcodeFormat.CODE_128) || collection.contains(BarcodeFormat.ITF) || collection.contains(BarcodeFormat.RSS_14) || collection.contains(BarcodeFormat.RSS_EXPANDED)) {
                hasOneDFormat = true;
            } else {
                hasOneDFormat = false;
            }
            // One-dimensional formats go first unless trying harder, then they go last.
            if (hasOneDFormat && !tryHarder) {
                arrayList.add(new OneDReader(map));
            }
            if (collection.contains(BarcodeFormat.QR_CODE)) {
                arrayList.add(new QRCodeReader());
            }
            if (collection.contains(BarcodeFormat.DATA_MATRIX)) {
                arrayList.add(new DataMatrixReader());
            }
            if (collection.contains(BarcodeFormat.AZTEC)) {
                arrayList.add(new AztecReader());
            }
            if (collection.contains(BarcodeFormat.PDF_417)) {
                arrayList.add(new PDF417Reader());
            }
            if (collection.contains(BarcodeFormat.MAXICODE)) {
                arrayList.add(new MaxiCodeReader());
            }
            if (hasOneDFormat && tryHarder) {
                arrayList.add(new OneDReader(map));
            }
        }
        // Also covers a format collection that holds none of the checked formats, such as an empty
        // one, so all six reader kinds are used.
        if (arrayList.isEmpty()) {
            if (!tryHarder) {
                arrayList.add(new OneDReader(map));
            }
            arrayList.add(new QRCodeReader());
            arrayList.add(new DataMatrixReader());
            arrayList.add(new AztecReader());
            arrayList.add(new PDF417Reader());
            arrayList.add(new MaxiCodeReader());
            if (tryHarder) {
                arrayList.add(new OneDReader(map));
            }
        }
        this.readers = (BarcodeReader[]) arrayList.toArray(EMPTY_READERS);
    }

    @Override
    public final void reset() {
        // If reset runs before any decode call, readers is still null and nothing happens.
        BarcodeReader[] barcodeReaderArr = this.readers;
        if (barcodeReaderArr != null) {
            for (BarcodeReader barcodeReader : barcodeReaderArr) {
                barcodeReader.reset();
            }
        }
    }
}
