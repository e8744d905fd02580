/*
 * Immutable client settings that always hold the same defaults: cache, compression and retry on,
 * four threads, RESPECT_PERFORMANCE mode.
 */
package com.free.vpn.proxy.hotspot;

public final class ClientOptions {

  public final boolean useCache;
  public final boolean useCompression;
  public final boolean useRetry;
  public final int threadCount;
  public final PerformanceMode performanceMode;

  public ClientOptions() {
    this.useCache = true;
    this.useCompression = true;
    this.useRetry = true;
    this.threadCount = 4;
    this.performanceMode = PerformanceMode.RESPECT_PERFORMANCE;
  }

}
