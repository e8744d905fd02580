/*
 * Immutable float-valued Dimension2 whose equality and hash code go by the float's bit pattern, so
 * two NaN values are equal while 0.0 and -0.0 are not.
 */
package com.free.vpn.proxy.hotspot;

public final class AbsoluteDimension implements Dimension2 {
    public final float value;

    public AbsoluteDimension(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbsoluteDimension)) return false;

        AbsoluteDimension a = (AbsoluteDimension) o;
        return Float.compare(this.value, a.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public String toString() {
        return "Absolute(value=" + this.value + ")";
    }
}
