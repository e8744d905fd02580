/*
 * Value object for an error state identified by one message resource id. Equality and hash use
 * that id alone.
 */
package com.free.vpn.proxy.hotspot;

public final class ErrorState2 implements SettingsMarker2 {

    public final int messageRes;

    public ErrorState2(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState2)) {
            return false;
        }
        return this.messageRes == ((ErrorState2) other).messageRes;
    }

    @Override
    public final int hashCode() {
        // Returning the id keeps the hash consistent with equals.
        return this.messageRes;
    }

    @Override
    public final String toString() {
        // Builds text of the form "Error(messageRes=", the id, ")".
        return RetryHelper.appendIntString(new StringBuilder("Error(messageRes="), this.messageRes, ")");
    }
}
