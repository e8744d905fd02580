/*
 * Holds two small integers that are checked when the object is built, and passes the first
 * constructor argument to the base class.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.FormatException;

public final class BoundedFormatInfo extends TaggedObjectBase {
    public final int firstValue;
    public final int secondValue;

    public BoundedFormatInfo(int i, int i2, int i3) throws FormatException {
        super(i);
        // Both bounds are inclusive: (3, 10) is accepted, while (3, 11) or (-1, 0) throws
        // FormatException.
        if (i2 >= 0 && i2 <= 10 && i3 >= 0 && i3 <= 10) {
            this.firstValue = i2;
            this.secondValue = i3;
        } else {
            throw FormatException.getFormatInstance();
        }
    }
}
