/*
 * Holds the suspended state of an ImageLoadRunner.execute call, with public fields that execute
 * can read and write between resumptions. invokeSuspend stores the resumed result, sets the top
 * bit of state and re-enters execute with this object.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.graphics.Bitmap;

import coil.request.RequestDelegate;

import kotlin.coroutines.Continuation;

public final class ImageLoadContinuation extends ContinuationImpl {
    public ImageLoadRunner loader;
    public RequestDelegate requestDelegate;
    public ImageRequest2 request;
    public ConfigHolder options;
    public Object result;
    public int state;
    public final ImageLoadRunner imageLoader;
    public Bitmap bitmap;

    public ImageLoadContinuation(ImageLoadRunner loader, Continuation continuation) {
        super(continuation);
        this.imageLoader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return ImageLoadRunner.execute(this.imageLoader, null, this);
    }
}
