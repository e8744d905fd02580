/*
 * View event for the subscription screen. The only constructor fixes isTrial to false, and
 * equality, hashing and the text form all depend on that one flag.
 */
package com.free.vpn.proxy.hotspot;

public final class SubscriptionScreen implements VpnViewEvent {
    public final boolean isTrial;

    public SubscriptionScreen() {
        this.isTrial = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionScreen)) return false;
        SubscriptionScreen that = (SubscriptionScreen) other;
        return this.isTrial == that.isTrial;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for a trial and 0 otherwise, consistent with equals.
        boolean trial = this.isTrial;
        if (trial) return 1;
        return trial ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SubscriptionScreen(isTrial=" + this.isTrial + ")";
    }
}
