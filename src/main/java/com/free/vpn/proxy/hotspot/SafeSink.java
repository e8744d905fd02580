/*
 * Wraps a byte sink so that I/O failures on write, flush or close go to a callback instead of
 * being thrown.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class SafeSink extends ForwardingSink {
  /**
   * Set on the first failure from any operation and never cleared.
   */
  public boolean failed;
  public final Function1 onError;

  public SafeSink(ByteSink byteSink, ActivityFunction activityFunction) {
    super(byteSink);
    this.onError = activityFunction;
  }

  @Override
  public final void close() {
    try {
      super.close();
    } catch (IOException iOException) {
      // A failed close or flush also sets failed, so writes after it are dropped.
      this.failed = true;
      this.onError.invoke(iOException);
    }
  }

  @Override
  public final void flush() {
    try {
      super.flush();
    } catch (IOException iOException) {
      this.failed = true;
      this.onError.invoke(iOException);
    }
  }

  @Override
  public final void write(Buffer2 buffer2, long j) {
    if (this.failed) {
      // Skipping still removes the bytes from the buffer, so the caller sees the write as
      // finished.
      buffer2.skip(j);
      return;
    }
    try {
      super.write(buffer2, j);
    } catch (IOException iOException) {
      this.failed = true;
      this.onError.invoke(iOException);
    }
  }
}
