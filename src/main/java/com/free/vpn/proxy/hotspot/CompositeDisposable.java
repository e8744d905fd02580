/*
 * Holds a lock-guarded set of Disposables that can be added, removed or disposed together. Reads
 * first check the volatile disposed flag without locking, then check it again under
 * synchronized(this), so adds and removes never race with dispose. Once disposed, the set is
 * dropped and any later add disposes its argument at once. Errors thrown while disposing members
 * are collected and rethrown after every member has been tried.
 */
package com.free.vpn.proxy.hotspot;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, ItemFilter {
    public ObjectHashSet disposables;
    public volatile boolean disposed;

    /**
     * Disposes every Disposable slot of the set's key array; a null set does nothing. Each failure
     * goes to RxJavaPlugins.onError and is then collected. A single failure is rethrown through
     * ExceptionHelper.wrap, and two or more are rethrown as one CompositeException.
     */
    public static void disposeAllItems(ObjectHashSet objectHashSet) {
        if (objectHashSet == null) {
            return;
        }
        Object[] objArr = objectHashSet.keys;
        ArrayList arrayList = null;
        // Empty slots in the key array are null and fail the instanceof test, so they are skipped.
        for (Object obj : objArr) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    RxJavaPlugins.onError(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList != null) {
            if (arrayList.size() == 1) {
                throw ExceptionHelper.wrap((Throwable) arrayList.get(0));
            }
            throw new CompositeException(arrayList);
        }
    }

    /**
     * Removes the disposable through isBlocked and disposes it only when it was found. It returns
     * true in that case, and false when it was absent or this container is already disposed.
     */
    @Override // com.free.vpn.proxy.hotspot.ItemFilter
    public final boolean isAllowed(Disposable disposable) {
        if (isBlocked(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes the disposable from the set without disposing it. Returns true only when it was
     * present. Null throws NullPointerException, and a disposed container always answers false.
     */
    @Override // com.free.vpn.proxy.hotspot.ItemFilter
    public final boolean isBlocked(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposables is null");
        }
        // Lock-free fast path; the check is repeated under the lock because dispose may run in
        // between.
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            ObjectHashSet objectHashSet = this.disposables;
            if (objectHashSet != null) {
                Object[] objArr = objectHashSet.keys;
                int i = objectHashSet.mask;
                // Scrambles the hash with a constant multiply, folds the high 16 bits into the low
                // ones, and masks the result to a table slot.
                int i2 = disposable.hashCode() * (-1640531527);
                int i3 = (i2 ^ (i2 >>> 16)) & i;
                Object obj = objArr[i3];
                if (obj != null) {
                    if (!obj.equals(disposable)) {
                        // Linear probing: a miss moves to the next slot, wrapping through the mask
                        // (with mask 15, slot 15 is followed by 0). Reaching an empty slot means
                        // the item is absent.
                        do {
                            i3 = (i3 + 1) & i;
                            obj = objArr[i3];
                            if (obj == null) {
                                return false;
                            }
                        } while (!obj.equals(disposable));
                    }
                    // The found slot and mask are passed to the set's shiftKeys before returning
                    // true.
                    objectHashSet.shiftKeys(i3, i, objArr);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Adds the disposable and returns true, creating the set lazily on the first add. Null throws
     * NullPointerException. If the container is already disposed, the argument is disposed at once
     * and false is returned, so nothing added late is left live.
     */
    @Override // com.free.vpn.proxy.hotspot.ItemFilter
    public final boolean isPreferred(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposable is null");
        }
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    ObjectHashSet objectHashSet = this.disposables;
                    if (objectHashSet == null) {
                        objectHashSet = new ObjectHashSet();
                        this.disposables = objectHashSet;
                    }
                    objectHashSet.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when disposed was seen, either before or inside the lock.
        disposable.dispose();
        return false;
    }

    /**
     * Only the first call has any effect. It sets the flag and detaches the set under the lock,
     * then disposes the members outside it.
     */
    @Override // com.free.vpn.proxy.hotspot.Disposable
    public final void dispose() {
        ObjectHashSet objectHashSet;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            objectHashSet = this.disposables;
            this.disposables = null;
        }
        // Runs outside synchronized so member dispose callbacks cannot block other threads waiting
        // on this lock.
        disposeAllItems(objectHashSet);
    }

    @Override // com.free.vpn.proxy.hotspot.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }
}
