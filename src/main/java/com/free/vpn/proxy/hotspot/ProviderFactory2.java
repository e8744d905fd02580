/*
 * Supplies one dependency per provider instance each time get() is called, without caching
 * anything between calls.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.Executors;

// kind selects which dependency get() supplies
public final class ProviderFactory2 implements Provider2 {
    public final int kind;

    public ProviderFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
      int i = this.kind;
      if (i == 0) {
           // Each call creates a new wrapped single-thread executor, so two calls give two
           // separate threads.
           return new WrappedExecutor(Executors.newSingleThreadExecutor());
      } else if (i == 1) {
           return "com.google.android.datatransport.events";
      } else if (i == 2) {
           return Handler2.instance;
      } else if (i == 3) {
           // Reads Engine.current at call time and throws NullPointerException when it has not
           // been set.
           Engine fromGlobal = Engine.current;
           if (fromGlobal == null) {
               throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
           }
           return fromGlobal;
      } else {
           // Kind 4 gives ClockSource(1), and every other value, including negative ones, gives
           // ClockSource(0).
           switch (i) {
               case 4:
                   return new ClockSource(1);
               default:
                   return new ClockSource(0);
           }
      }
    }
}
