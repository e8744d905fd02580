/*
 * UI text identified by an Android resource id. Two instances are equal exactly when their ids
 * match, and the id itself is the hash code, so equal objects always hash alike.
 */
package com.free.vpn.proxy.hotspot;

public final class TextResource implements UiText {
    public final int resId;

    public TextResource(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextResource)) {
            return false;
        }
        return this.resId == ((TextResource) obj).resId;
    }

    @Override
    public final int hashCode() {
        return this.resId;
    }

    @Override
    public final String toString() {
        // The text starts with "TextRes(res=", then the id, then ")".
        return StringBuilderUtils.appendAndBuild(new StringBuilder("TextRes(res="), this.resId, ")");
    }
}
