/*
 * Callback for a barcode scanner: one method receives a raw list, the other a decoded scan result.
 */
package com.free.vpn.proxy.hotspot;

import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public interface BarcodeCallback {
    void onItemsLoaded(List list);

    void onResult(BarcodeResult barcodeResult);
}
