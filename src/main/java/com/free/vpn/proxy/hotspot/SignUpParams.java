/*
 * Immutable view event carrying whether sign-up is for a trial, with equality based on that one
 * flag.
 */
package com.free.vpn.proxy.hotspot;

public final class SignUpParams implements VpnViewEvent {
    public final boolean isTrial;

    public SignUpParams(boolean isTrial) {
        this.isTrial = isTrial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpParams)) {
            return false;
        }
        return this.isTrial == ((SignUpParams) obj).isTrial;
    }

    @Override
    public final int hashCode() {
        // True maps to 1 and false to 0, so events that are equal also hash alike.
        boolean trial = this.isTrial;
        if (trial) {
            return 1;
        }
        return trial ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "SignUp(isTrial=" + this.isTrial + ")";
    }
}
