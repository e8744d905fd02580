/*
 * Holds timing and retry state for an operation, defaulting to enabled, a 20000 ms timeout and
 * zero retries.
 */
package com.free.vpn.proxy.hotspot;

public abstract class TimedOperation extends OperationBase {
    public long endTimeMillis;
    public boolean enabled = true;
    public long startTimeMillis;
    public long timeoutMillis = 20000L;
    public int retryCount = 0;

}
