/*
 * Passes content type, length and close straight to the wrapped body, while all reads go through
 * the buffered ExceptionCatchingSource created in the constructor.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Wraps a {@link ResponseBody} and reads it through an {@link ExceptionCatchingSource}.
 */
public final class ExceptionCatchingResponseBody extends ResponseBody {
  public final ResponseBody delegate;
  public final ZipExtraField bufferedSource;
  public IOException streamError;

  public ExceptionCatchingResponseBody(ResponseBody delegate) {
    this.delegate = delegate;
    // delegate.source() is taken once, so all callers of source() share one buffered stream and
    // its read position.
    this.bufferedSource = BooleanUtils.buffer(new ExceptionCatchingSource(this, delegate.source()));
  }

  @Override
  public void close() {
    delegate.close();
  }

  @Override
  public MediaType contentType() {
    return delegate.contentType();
  }

  @Override
  public long contentLength() {
    return delegate.contentLength();
  }

  @Override
  public BufferSource source() {
    return bufferedSource;
  }
}
