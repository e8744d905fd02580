/*
 * Serializable box around a Throwable, with equality, hash and string forms taken from the wrapped
 * throwable.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable throwable;

    public ErrorNotification(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            Throwable th = ((ErrorNotification) obj).throwable;
            Throwable th2 = this.throwable;
            // Equal when both throwables are the same reference or equals() says so; the reference
            // test comes first, so two null throwables count as equal.
            if (th2 == th || (th2 != null && th2.equals(th))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        Throwable th = this.throwable;
        // Example: a wrapped IOException with message x prints as
        // NotificationLite.Error[java.io.IOException: x].
        return "NotificationLite.Error[" + th + "]";
    }
}
