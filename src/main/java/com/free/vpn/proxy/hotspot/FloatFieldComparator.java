/*
 * Orders ScalePoint objects by ascending scale using Float.compare, so NaN sorts last and -0.0
 * before 0.0.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.util.Comparator;

public final class FloatFieldComparator
    implements Serializable, Comparator
{

    public FloatFieldComparator()
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        return Float.compare(((ScalePoint)obj).scale, ((ScalePoint)obj1).scale);
    }
}
