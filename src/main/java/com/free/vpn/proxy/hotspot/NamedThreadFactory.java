/*
 * Thread factory with two modes, fixed by the constructor used. The no-argument form delegates to
 * the default factory and names threads PlayBillingLibrary- followed by a counter starting at 1.
 * The other form wraps each runnable and names threads with the given prefix and a caller-supplied
 * AtomicLong, so factories sharing that counter never repeat a number.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final Object source;
    public final Number counter;

    public NamedThreadFactory() {
        this.mode = 0;
        this.source = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.mode;
        Number number = this.counter;
        Object obj = this.source;
        switch (i) {
            case 0:
                Thread newThread = ((ThreadFactory) obj).newThread(runnable);
                // getAndIncrement keeps names unique across threads: the first is
                // PlayBillingLibrary-1, the next PlayBillingLibrary-2.
                newThread.setName("PlayBillingLibrary-" + ((AtomicInteger) number).getAndIncrement());
                return newThread;
            default:
                Thread newThread2 = Executors.defaultThreadFactory().newThread(new RunnableWrapper(runnable));
                // Numbering continues from wherever the caller's AtomicLong stands; for example,
                // prefix worker- with value 5 gives worker-5, and the counter moves to 6.
                newThread2.setName((String) obj + ((AtomicLong) number).getAndIncrement());
                return newThread2;
        }
    }

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        this.mode = 1;
        this.source = str;
        this.counter = atomicLong;
    }
}
