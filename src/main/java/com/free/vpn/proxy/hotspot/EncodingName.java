/*
 * Immutable wrapper around a non-null encoding name; two instances are equal exactly when their
 * name strings are equal, and hashCode XORs the name's hash with a fixed constant, so it stays
 * consistent with equals.
 */
package com.free.vpn.proxy.hotspot;

public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncodingName)) {
            return false;
        }
        return this.name.equals(((EncodingName) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return CodeHelpers.appendAndBuild(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
