/*
 * Holds what a barcode decoder needs to run: a ScanProcessor config, a result callback and a
 * main-thread Handler, plus a background HandlerThread and Handler, a bounds Rect and a lock
 * object. The constructor calls CoroutineUtils.checkThread() and stores only its three arguments,
 * so the background fields and bounds stay null and started stays false until other code sets
 * them.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

public final class BarcodeDecoderWorker {
    public static final int INITIAL_STATE;

    public final ScanProcessor config;
    public BarcodeReaderHolder callback;

    public final Handler mainHandler;

    public boolean started = false;

    public final Object lock = new Object();

    public Handler backgroundHandler;
    public HandlerThread backgroundThread;

    public Rect bounds;

    /**
     * Both helpers are created once per worker and get a reference back to it, so they can reach
     * its handlers and state.
     */
    public final BarcodeHandlerCallback frameCallback = new BarcodeHandlerCallback(this, 2);

    public final DecodeCallback resultListener =
            new DecodeCallback(this);

    static {
        INITIAL_STATE = 0;
    }

    public BarcodeDecoderWorker(ScanProcessor config,
                                BarcodeReaderHolder callback,
                                Handler mainHandler) {
        CoroutineUtils.checkThread();
        this.config = config;
        this.callback = callback;
        this.mainHandler = mainHandler;
    }
}
