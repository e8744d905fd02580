/*
 * Routes Handler messages for a barcode-scanning pipeline to one of four targets, chosen by
 * handlerType. Type 2 does the decoding: it rotates and crops a camera frame, runs a
 * BarcodeReader, and replies to the worker's resultHandler with either a result or a no-result
 * message. It also sends the detected points, translated to frame coordinates, and then posts a
 * CameraTask to the camera handler. Type 0 handles the same three message codes that type 2 sends
 * and passes them to the BarcodeView's ScanCallback. Type 1 recomputes the preview and framing
 * rectangles when a preview size arrives, and relays camera errors and closing; any other type
 * triggers focusing.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeHandlerCallback implements Handler.Callback {
    // Selects which of the handlers below processes the messages for the target.
    public final int handlerType;
    /**
     * Cast according to handlerType: BarcodeView for 0, PreviewContainer for 1, DecodeWorker for
     * 2, FocusController otherwise. A mismatched pairing fails with ClassCastException on the
     * first message.
     */
    public final Object target;

    public BarcodeHandlerCallback(Object obj, int i) {
        this.handlerType = i;
        this.target = obj;
    }

    /**
     * Returns true when the message is consumed; on false, Android's Handler also runs its own
     * handleMessage. Each branch casts message.obj to the payload type that belongs to its message
     * code, so senders must pair codes and payloads exactly as below.
     */
    @Override
    public final boolean handleMessage(Message message) {
        int handlerType = this.handlerType;
        DecodeResult result = null;
        Object target = this.target;
        switch (handlerType) {
            case 0:
                {
                    int what = message.what;
                    // A ScanResult is delivered only while M is set and L is not 1. When L is 2,
                    // delivery happens once: L then becomes 1, M is cleared and i() is called, so
                    // later results are dropped.
                    if (what == 2131428940) {
                        ScanResult scanResult = (ScanResult) message.obj;
                        if (scanResult != null) {
                            BarcodeView view = (BarcodeView) target;
                            ScanCallback callback = view.M;
                            if (callback != null && view.L != 1) {
                                callback.onResult(scanResult);
                                if (view.L == 2) {
                                    view.L = 1;
                                    view.M = null;
                                    view.i();
                                }
                            }
                        }
                    } else if (what != 2131428939) {
                        // Code 2131428939 falls through to return true with no action; any code
                        // other than these three returns false.
                        if (what != 2131428941) {
                            return false;
                        }
                        // The payload is a list of points, forwarded under the same M and L
                        // condition as a result, but it never changes L.
                        List points = (List) message.obj;
                        BarcodeView view = (BarcodeView) target;
                        ScanCallback callback = view.M;
                        if (callback != null && view.L != 1) {
                            callback.onPossiblePoints(points);
                        }
                    }
                    return true;
                }
            case 1:
                {
                    int what = message.what;
                    boolean handled;
                    // The new preview size is stored first. Nothing else changes until
                    // containerSize is also set.
                    if (what == 2131428943) {
                        PreviewContainer preview = (PreviewContainer) target;
                        FrameSize previewSize = (FrameSize) message.obj;
                        preview.previewSize = previewSize;
                        FrameSize containerSize = preview.containerSize;
                        if (containerSize != null) {
                            DisplaySettings settings;
                            // Reaching here with a null size or no displaySettings clears all
                            // three rectangles before throwing, so no stale framing remains after
                            // the failure.
                            if (previewSize == null || (settings = preview.displaySettings) == null) {
                                preview.previewFramingRect = null;
                                preview.framingRect = null;
                                preview.surfaceRect = null;
                                throw new IllegalStateException("containerSize or previewSize is not set yet");
                            }
                            // The scaling strategy maps the preview size into the view size,
                            // giving the surface rectangle. A zero-width or zero-height result
                            // keeps the previous rectangles, but layout is still requested below.
                            Rect surface = settings.scalingStrategy.scalePreview(previewSize, settings.viewSize);
                            if (surface.width() > 0 && surface.height() > 0) {
                                preview.surfaceRect = surface;
                                int containerWidth = containerSize.width;
                                int containerHeight = containerSize.height;
                                Rect containerRect = new Rect(0, 0, containerWidth, containerHeight);
                                Rect surfaceRect = preview.surfaceRect;
                                Rect framing = new Rect(containerRect);
                                // The framing area starts as the part of the surface that is
                                // visible inside the container.
                                framing.intersect(surfaceRect);
                                // A fixed framingRectSize centres a box of that size and never
                                // insets by a negative amount. For example, 1080x1920 with size
                                // 600x400 insets by 240 and 760; a requested size larger than the
                                // area keeps the whole intersection.
                                if (preview.framingRectSize != null) {
                                    framing.inset(Math.max(0, (framing.width() - preview.framingRectSize.width) / 2),
                                            Math.max(0, (framing.height() - preview.framingRectSize.height) / 2));
                                } else {
                                    // Otherwise a margin of marginFraction times the shorter side
                                    // is removed, and a tall area is trimmed to a centred square.
                                    // Example: 1080x1920 with fraction 0.1 gives a margin of 108,
                                    // and the resulting 864x1704 is trimmed by 420 at top and
                                    // bottom to (108,528,972,1392).
                                    int margin = (int) Math.min(framing.width() * preview.marginFraction, framing.height() * preview.marginFraction);
                                    framing.inset(margin, margin);
                                    if (framing.height() > framing.width()) {
                                        framing.inset(0, (framing.height() - framing.width()) / 2);
                                    }
                                }
                                preview.framingRect = framing;
                                Rect framingRect = preview.framingRect;
                                Rect relative = new Rect(framingRect);
                                Rect offsetRect = preview.surfaceRect;
                                // Converts the framing rectangle from view pixels to preview
                                // pixels: first relative to the surface, then scaled by preview
                                // size over surface size using integer division. Continuing the
                                // example with a 720x1280 preview and a 1080x1920 surface at the
                                // origin gives (72,352,648,928).
                                relative.offset(-offsetRect.left, -offsetRect.top);
                                int left = relative.left;
                                int previewWidth = previewSize.width;
                                int scaledLeft = left * previewWidth / preview.surfaceRect.width();
                                int top = relative.top;
                                int previewHeight = previewSize.height;
                                int scaledTop = top * previewHeight / preview.surfaceRect.height();
                                int scaledRight = relative.right * previewWidth / preview.surfaceRect.width();
                                int scaledBottom = relative.bottom * previewHeight / preview.surfaceRect.height();
                                // Only a non-empty preview rectangle reports onPreviewStarted. An
                                // empty one clears both framing rectangles and logs a warning
                                // instead.
                                if ((preview.previewFramingRect = new Rect(scaledLeft, scaledTop, scaledRight, scaledBottom)).width() > 0 && preview.previewFramingRect.height() > 0) {
                                    preview.stateListener.onPreviewStarted();
                                } else {
                                    preview.previewFramingRect = null;
                                    preview.framingRect = null;
                                    Log.w("yu", "Preview frame is too small");
                                }
                            }
                            // Layout and startPreviewIfReady run whenever containerSize is set,
                            // even when the surface came out empty.
                            preview.requestLayout();
                            preview.startPreviewIfReady();
                        }
                        handled = true;
                    } else {
                        if (what == 2131428937) {
                            Exception error = (Exception) message.obj;
                            PreviewContainer preview = (PreviewContainer) target;
                            // The error is reported only while a camera exists, and pause() runs
                            // before the listener is told.
                            if ((preview.camera != null ? 1 : 0) != 0) {
                                preview.pause();
                                preview.stateListener.onCameraError(error);
                            }
                        } else if (what == 2131428936) {
                            ((PreviewContainer) target).stateListener.onCameraClosed();
                        }
                        // These two codes, and any other, return false even after acting, so the
                        // Handler's own handleMessage also sees them.
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    int what = message.what;
                    // Code 2131428938 carries a PreviewFrame to decode. The time taken is measured
                    // from here for the found-barcode log line.
                    if (what == 2131428938) {
                        DecodeWorker worker = (DecodeWorker) target;
                        PreviewFrame frame = (PreviewFrame) message.obj;
                        int state = DecodeWorker.STATE;
                        long currentTimeMillis = System.currentTimeMillis();
                        // The worker's crop rectangle is copied onto the frame. Without one, no
                        // luminance source is built and the frame counts as a no-result.
                        Rect rect = frame.cropRect = worker.cropRect;
                        ImageBuffer image = frame.image;
                        YuvLuminanceSource source;
                        if (rect == null) {
                            source = null;
                        } else {
                            Object data = image.data;
                            int rotation = frame.rotation;
                            ImageBuffer rotated;
                            // Rotation is applied so that crop coordinates refer to the upright
                            // image; any value other than 90, 180 or 270 uses the frame unchanged.
                            // Only the first width*height bytes of the data are read.
                            if (rotation != 90) {
                                if (rotation != 180) {
                                    if (rotation != 270) {
                                        rotated = image;
                                    } else {
                                        byte[] bytes = (byte[]) data;
                                        int width = image.width;
                                        int height = image.height;
                                        int size = width * height;
                                        byte[] out = new byte[size];
                                        int pos = size - 1;
                                        // Same walk as the 90-degree case, but written from the
                                        // end backwards, which gives the opposite quarter turn;
                                        // width and height swap.
                                        for (int x = 0; x < width; x++) {
                                            for (int y = height - 1; y >= 0; y--) {
                                                out[pos] = bytes[y * width + x];
                                                pos--;
                                            }
                                        }
                                        int newWidth = image.height;
                                        int newHeight = image.width;
                                        rotated = new ImageBuffer(out, newWidth, newHeight);
                                    }
                                } else {
                                    // Reversing the whole byte order turns the image half a turn,
                                    // and the dimensions stay the same.
                                    byte[] bytes = (byte[]) data;
                                    int size = image.width * image.height;
                                    byte[] out = new byte[size];
                                    int pos = size - 1;
                                    for (int index = 0; index < size; index++) {
                                        out[pos] = bytes[index];
                                        pos--;
                                    }
                                    int width = image.width;
                                    int height = image.height;
                                    rotated = new ImageBuffer(out, width, height);
                                }
                            } else {
                                // Each source column, read bottom to top, becomes one output row,
                                // so the new width is the old height. For example, a 2x3 image
                                // starts its output with bytes[4], bytes[2], bytes[0].
                                byte[] bytes = (byte[]) data;
                                int width = image.width;
                                int height = image.height;
                                byte[] out = new byte[width * height];
                                int pos = 0;
                                for (int x = 0; x < width; x++) {
                                    for (int y = height - 1; y >= 0; y--) {
                                        out[pos] = bytes[y * width + x];
                                        pos++;
                                    }
                                }
                                int newWidth = image.height;
                                int newHeight = image.width;
                                rotated = new ImageBuffer(out, newWidth, newHeight);
                            }
                            Rect crop = frame.cropRect;
                            int cropWidth = crop.width() / 1;
                            int cropHeight = crop.height() / 1;
                            int top = crop.top;
                            byte[] cropped = new byte[cropWidth * cropHeight];
                            Object rotatedData = rotated.data;
                            // Copies cropWidth bytes per row, starting at the crop's top-left
                            // offset and advancing one rotated row each time. For crop
                            // (100,200,400,500) on a 720-wide image, the first row starts at
                            // 144100 and each row copies 300 bytes. The crop must lie inside the
                            // rotated image or arraycopy throws.
                            int offset = top * rotated.width + crop.left;
                            for (int row = 0; row < cropHeight; row++) {
                                System.arraycopy((byte[]) rotatedData, offset, cropped, row * cropWidth, cropWidth);
                                offset += rotated.width;
                            }
                            source = new YuvLuminanceSource(cropped, cropWidth, cropHeight, cropWidth, cropHeight);
                        }
                        if (source != null) {
                            FrameDecoder decoder = worker.decoder;
                            io.sentry.o2 bitmap = decoder.toBitmap(source);
                            BarcodeReader reader = decoder.reader;
                            // Points from an earlier frame are cleared before decoding, so the
                            // list sent later holds only this frame's points.
                            decoder.resultPoints.clear();
                            try {
                                if (reader instanceof MultiReader) {
                                    MultiReader multiReader = (MultiReader) reader;
                                    // A MultiReader with no hints gets setHints(null) before
                                    // decodeWithState; any other reader uses decodeBitmap.
                                    if (multiReader.hints == null) {
                                        multiReader.setHints(null);
                                    }
                                    result = multiReader.decodeWithState(bitmap);
                                } else {
                                    result = reader.decodeBitmap(bitmap);
                                }
                            } catch (Exception e) {
                                // No barcode in this frame.
                            } finally {
                                // reset() runs whether decoding succeeded or threw. Any exception
                                // leaves result null, which produces the no-result message below.
                                reader.reset();
                            }
                        }
                        Handler resultHandler = worker.resultHandler;
                        Message reply;
                        // A found barcode is sent as code 2131428940 with a ScanResult pairing the
                        // decode result and the frame; otherwise code 2131428939 is sent with no
                        // payload. Nothing is sent when resultHandler is null, although decoding
                        // still ran.
                        if (result != null) {
                            Log.d("yg0", "Found barcode in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                            if (resultHandler != null) {
                                reply = Message.obtain(resultHandler, 2131428940, new ScanResult(result, frame));
                                reply.setData(new Bundle());
                                reply.sendToTarget();
                            }
                        } else if (resultHandler != null) {
                            reply = Message.obtain(resultHandler, 2131428939);
                            reply.sendToTarget();
                        }
                        if (resultHandler != null) {
                            FrameDecoder decoder = worker.decoder;
                            ArrayList resultPoints = decoder.resultPoints;
                            // The points are copied before translation, so the decoder's list is
                            // not handed to the receiver.
                            ArrayList points = new ArrayList<>(resultPoints);
                            int size = points.size();
                            ArrayList translated = new ArrayList<>(size);
                            for (DetectedPoint point : (ArrayList<DetectedPoint>) points) {
                                float pointX = point.x;
                                float scale = 1;
                                Rect crop = frame.cropRect;
                                // Points move from crop coordinates to rotated-frame coordinates
                                // by adding the crop origin (scale is 1), then are flipped
                                // horizontally for mirrored frames. For example, (10,20) with crop
                                // origin (100,200) becomes (110,220), and x becomes mirrorWidth()
                                // - 110 when mirrored.
                                float x = pointX * scale + crop.left;
                                float y = point.y * scale + crop.top;
                                if (frame.mirrored) {
                                    x = image.mirrorWidth() - x;
                                }
                                translated.add(new DetectedPoint(x, y));
                            }
                            Message.obtain(resultHandler, 2131428941, translated).sendToTarget();
                        }
                        FramePreviewCallback callback = worker.previewCallback;
                        CameraController camera = worker.camera;
                        // After every decoded frame, found or not, a CameraTask carrying the
                        // preview callback is posted to the camera's handler. Code 2131428942
                        // posts the same task without decoding.
                        camera.handler.post(new CameraTask(camera, callback, 0));
                    } else if (what == 2131428942) {
                        DecodeWorker worker = (DecodeWorker) target;
                        int state = DecodeWorker.STATE;
                        FramePreviewCallback callback = worker.previewCallback;
                        CameraController camera = worker.camera;
                        camera.handler.post(new CameraTask(camera, callback, 0));
                    }
                    return true;
                }
            default:
                {
                    int what = message.what;
                    FocusController controller = (FocusController) target;
                    ArrayList modes = FocusController.MODES;
                    boolean handled;
                    // Only code 1 is consumed, by calling focus(); anything else returns false.
                    if (what == 1) {
                        controller.focus();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
