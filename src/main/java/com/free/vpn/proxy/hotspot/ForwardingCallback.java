/*
 * Routes preview state events to one of three targets, chosen by kind. For kind 0 it fans each
 * event out to every listener in the dispatcher's stateListeners list. Kind 1 finishes the host
 * activity when the camera closes and shows an error message on failure. Other kinds update and
 * redraw a viewfinder when the preview becomes ready. A kind ignores events it does not handle, so
 * onStart and onStop only have an effect for kind 0.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;

public final class ForwardingCallback implements PreviewStateListener {

    // kind 0 forwards to every listener of a ResultDispatcher, kind 1 serves an ActivityHost,
    // any other kind refreshes a ViewfinderView
    public final int kind;
    /**
     * The target must have the type that kind expects; a mismatch fails with ClassCastException at
     * the first event that kind handles.
     */
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onCameraClosed() {
        switch (this.kind) {
            case 0 -> {
                // Each listener is cast to ForwardingCallback, so the dispatcher's list must hold
                // only this type.
                for (PreviewStateListener callback : (ArrayList<PreviewStateListener>) ((ResultDispatcher) this.target).stateListeners) {
                    ((ForwardingCallback) callback).onCameraClosed();
                }
            }
            case 1 -> {
                ActivityHost host = (ActivityHost) this.target;
                // The activity is finished only when the host asked for it through finishOnClose.
                if (host.finishOnClose) {
                    int flags = ActivityHost.flags;
                    Log.d("ev", "Camera closed; finishing activity");
                    host.activity.finish();
                }
            }
            default -> {
            }
        }
    }

    public void onError(Exception exception) {
        switch (this.kind) {
            case 0 -> {
                for (PreviewStateListener callback : (ArrayList<PreviewStateListener>) ((ResultDispatcher) this.target).stateListeners) {
                    ((ForwardingCallback) callback).onError(exception);
                }
            }
            case 1 -> {
                ActivityHost host = (ActivityHost) this.target;
                // Every camera error is reported with the same fixed message; the exception itself
                // is not shown.
                host.showMessage(host.activity.getString(R.string.zxc_msg_camera_framework_bug));
            }
            default -> {
            }
        }
    }

    public void onPreviewReady() {
        switch (this.kind) {
            case 0 -> {
                for (PreviewStateListener callback : (ArrayList<PreviewStateListener>) ((ResultDispatcher) this.target).stateListeners) {
                    ((ForwardingCallback) callback).onPreviewReady();
                }
            }
            case 1 -> {
            }
            default -> {
                ViewfinderView view = (ViewfinderView) this.target;
                ResultDispatcher dispatcher = view.cameraPreview;
                if (dispatcher != null) {
                    Rect framingRect = dispatcher.getFramingRect();
                    ScoredPoint previewSize = view.cameraPreview.getPreviewSize();
                    // The framing rect and preview size are replaced together, and only when both
                    // are known, so the view never pairs a new value with a stale one.
                    if (framingRect != null && previewSize != null) {
                        view.framingRect = framingRect;
                        view.previewSize = previewSize;
                    }
                }
                // The redraw is requested even when no preview is attached.
                view.invalidate();
            }
        }
    }

    public void onStart() {
        switch (this.kind) {
            case 0 -> {
                for (PreviewStateListener callback : (ArrayList<PreviewStateListener>) ((ResultDispatcher) this.target).stateListeners) {
                    ((ForwardingCallback) callback).onStart();
                }
            }
            default -> {
            }
        }
    }

    public void onStop() {
        switch (this.kind) {
            case 0 -> {
                for (PreviewStateListener callback : (ArrayList<PreviewStateListener>) ((ResultDispatcher) this.target).stateListeners) {
                    ((ForwardingCallback) callback).onStop();
                }
            }
            default -> {
            }
        }
    }
}
