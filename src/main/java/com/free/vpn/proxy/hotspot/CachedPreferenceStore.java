package com.free.vpn.proxy.hotspot;

import android.content.Context;
import java.util.Objects;

public abstract class CachedPreferenceStore implements KeyValueStore {
  public final Context context;

  public CachedPreferenceStore(final Context context) {
    this.context = context;
  }

  public volatile String cached = null;
  private volatile String cachedKey = null;
  public volatile boolean cacheLoaded = false;

  @Override
  public final synchronized void put(final String key, final String value) {
    // A null value is ignored. Nothing is stored and the cache is left as it was.
    if (value == null) {
      return;
    }

    // Skips the write when the same value is already known to be persisted.
    if (cacheLoaded && Objects.equals(key, cachedKey) && value.equals(cached)) {
      return;
    }

    final boolean result = persistValue(key, value);
    if (result) {
      // The flag tracks only whether the last write succeeded. After a failed write, get reads
      // from storage again.
      cacheLoaded = true;
    } else {
      cacheLoaded = false;
    }

    // The value is cached even on failure, but get serves it only after a successful write.
    cached = value;
    cachedKey = key;
  }

  @Override
  public final synchronized String get(final String key) {
    // The cached value is served only after it was persisted successfully
    if (!cacheLoaded || !Objects.equals(key, cachedKey)) {
      return loadValue(key);
    }

    return cached;
  }

  /**
   * Persists the value to permanent storage.
   *
   * @param value Value to persist
   * @return true if the value was persisted, false otherwise
   */
  public abstract boolean persistValue(final String key, final String value);

  /**
   * Loads the value from permanent storage
   *
   * @return persisted value
   */
  public abstract String loadValue(final String key);
}
