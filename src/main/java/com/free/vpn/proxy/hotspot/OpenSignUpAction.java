/*
 * Navigation action to the openSignUp destination that carries one boolean, passed to the
 * destination as the "isTrial" bundle argument. Equality, hash code and string form depend only on
 * that flag.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class OpenSignUpAction implements NavDirections {

    public final boolean isTrial;

    public OpenSignUpAction(boolean isTrial) {
        this.isTrial = isTrial;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OpenSignUpAction) && this.isTrial == ((OpenSignUpAction) obj).isTrial;
    }

    @Override
    public final int getActionId() {
        return R.id.openSignUp;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTrial", this.isTrial);
        return bundle;
    }

    /**
     * Gives 1 for true and 0 for false, which matches equals comparing only isTrial.
     */
    public final int hashCode() {
        boolean trial = this.isTrial;
        if (trial) {
            return 1;
        }
        return trial ? 1 : 0;
    }

    public final String toString() {
        return "OpenSignUp(isTrial=" + this.isTrial + ")";
    }
}
