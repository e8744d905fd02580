/*
 * Provides a process-wide vz0 whose entry map is empty, created lazily with double-checked
 * locking. If RegistryClassHolder names a class, that class's static getEmptyRegistry method
 * supplies the instance.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collections;
import java.util.Map;

public final class vz0 {
  public static final vz0 emptyInstance = new vz0();

  /**
   * Marked volatile so that a thread reading it outside the lock sees a fully constructed
   * instance.
   */
  public static volatile vz0 instance;
  public final Map entries = Collections.emptyMap();

  public static vz0 getInstance() {
    vz0 local = instance;
    if (local == null) {
      synchronized (vz0.class) {
        local = instance;
        if (local == null) {
          Class registryClass = RegistryClassHolder.registryClass;
          if (registryClass != null) {
            try {
              local = (vz0) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
            } catch (Exception e) {
              // the empty instance below is used instead
            }
          }
          // A reflective call that returns null also falls back to emptyInstance.
          if (local == null) {
            local = emptyInstance;
          }
          instance = local;
        }
      }
    }
    return local;
  }
}
