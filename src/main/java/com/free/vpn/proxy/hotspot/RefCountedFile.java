/*
 * Base for a closeable file that hands out counted handles and releases the underlying resource
 * once. newHandle, close and getSize all check or change closed and refCount under one
 * ReentrantLock, and in this class release is called only from close when no handle is counted.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public abstract class RefCountedFile implements Closeable {
    public final ReentrantLock lock = new ReentrantLock();
    public int refCount;
    public boolean closed;

    public abstract void release();

    public abstract long readSize() throws IOException;

    public abstract int writeAt(int i, int i2, long j, byte[] bArr);

    @Override
    public final void close() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A second close returns here, so close never runs release twice.
            if (this.closed) return;
            this.closed = true;
            // open handles release the file when the last one closes
            if (refCount != 0) return;
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
        // release runs after the lock is dropped, so the lock is not held while it works.
        release();
    }

    public final long getSize() throws IOException {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) throw new IllegalStateException("closed".toString());
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
        // The closed check is made under the lock but readSize runs outside it, so a close can
        // happen between the two.
        return readSize();
    }

    public final RefCountedHandle newHandle(long endOffsetInclusive) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) throw new IllegalStateException("closed".toString());
            // Because the increment happens under the same lock that close uses, each new handle
            // is either counted before close reads refCount or refused with IllegalStateException.
            refCount++;
        } finally {
            lock.unlock();
        }
        return new RefCountedHandle(this, endOffsetInclusive);
    }
}
