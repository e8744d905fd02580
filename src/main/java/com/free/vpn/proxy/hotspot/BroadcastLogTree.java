/*
 * Forwards every logging call to each logger in the shared AppLogger.trees collection, passing the
 * same priority, throwable, message and arguments to the same-named method on each tree. It keeps
 * no state of its own, so what gets logged depends entirely on which trees are registered at the
 * moment of the call. With none registered, every call does nothing. The one overload that does
 * not forward is log(priority, tag, message, t), which throws.
 */
package com.free.vpn.proxy.hotspot;

public final class BroadcastLogTree extends Logger4 {
  @Override
  public final void v(String message, Object... args) {
    // The static collection is read on every call, so a tree added or removed later takes effect
    // on the next call. An exception thrown by one tree stops delivery to the trees after it in
    // iteration order.
    for (Logger4 tree : AppLogger.trees) {
      tree.v(message, args);
    }
  }

  @Override
  public final void d(String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.d(message, args);
    }
  }

  @Override
  public final void i(String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.i(message, args);
    }
  }

  @Override
  public final void w(String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.w(message, args);
    }
  }

  @Override
  public final void e(String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.e(message, args);
    }
  }

  @Override
  public final void wtf(String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.wtf(message, args);
    }
  }

  @Override
  public final void v(Throwable t) {
    for (Logger4 tree : AppLogger.trees) {
      tree.v(t);
    }
  }

  @Override
  public final void d(Throwable t) {
    for (Logger4 tree : AppLogger.trees) {
      tree.d(t);
    }
  }

  @Override
  public final void i(Throwable t) {
    for (Logger4 tree : AppLogger.trees) {
      tree.i(t);
    }
  }

  @Override
  public final void w(Throwable t) {
    for (Logger4 tree : AppLogger.trees) {
      tree.w(t);
    }
  }

  @Override
  public final void e(Throwable t) {
    for (Logger4 tree : AppLogger.trees) {
      tree.e(t);
    }
  }

  @Override
  public final void wtf(Throwable t) {
    for (Logger4 tree : AppLogger.trees) {
      tree.wtf(t);
    }
  }

  @Override
  public final void v(Throwable t, String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.v(t, message, args);
    }
  }

  @Override
  public final void d(Throwable t, String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.d(t, message, args);
    }
  }

  @Override
  public final void i(Throwable t, String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.i(t, message, args);
    }
  }

  @Override
  public final void w(Throwable t, String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.w(t, message, args);
    }
  }

  @Override
  public final void e(Throwable t, String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.e(t, message, args);
    }
  }

  @Override
  public final void wtf(Throwable t, String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.wtf(t, message, args);
    }
  }

  /**
   * Unlike every other overload, this one never forwards: calling it on the dispatcher always
   * throws AssertionError. Callers must use the message, throwable or priority overloads, which do
   * reach each tree.
   */
  @Override
  public final void log(int priority, String tag, String message, Throwable t) {
    throw new AssertionError("Missing override for log method.");
  }

  /**
   * The priority is passed through unchanged, and no filtering by priority happens here, so each
   * tree applies its own handling of that value.
   */
  @Override
  public final void log(int priority, String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.log(priority, message, args);
    }
  }

  @Override
  public final void log(int priority, Throwable t) {
    for (Logger4 tree : AppLogger.trees) {
      tree.log(priority, t);
    }
  }

  @Override
  public final void log(int priority, Throwable t, String message, Object... args) {
    for (Logger4 tree : AppLogger.trees) {
      tree.log(priority, t, message, args);
    }
  }
}
