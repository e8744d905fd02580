/*
 * Registers handler objects for common value types in two lookup tables inherited from
 * AbstractStateHolder. The constructor fills cache with exact classes such as String, UUID and the
 * primitive array types. It fills orderedCache with broader supertypes and interfaces such as
 * Number, List, Map and Enum. One ImageLoaders instance serves every primitive array type except
 * byte[], which has its own IntentUtils entry.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public abstract class BaseTypeMappings extends AbstractStateHolder {
    public final HashMap cache2 = new HashMap();

    static {
        Pattern.compile("\n|\u0085|\u2028|\u2029");
    }

    public BaseTypeMappings() {
        super();
        FlowStyle flow;
        ScalarStyle doubleQuoted;
        doubleQuoted = ScalarStyle.DOUBLE_QUOTED;
        flow = FlowStyle.FLOW;
        this.cache.put(String.class, new io.sentry.hints.i());
        this.cache.put(Boolean.class, new ImageLoaders());
        this.cache.put(Character.class, new io.sentry.hints.i());
        this.cache.put(UUID.class, new ImageLoaders());
        this.cache.put(byte[].class, new IntentUtils());
        // Sharing one instance means the seven primitive array classes map to the same object, so
        // comparing their handlers by identity yields true.
        final ImageLoaders p =  new ImageLoaders();
        this.cache.put(short[].class, p);
        this.cache.put(int[].class, p);
        this.cache.put(long[].class, p);
        this.cache.put(float[].class, p);
        this.cache.put(double[].class, p);
        this.cache.put(char[].class, p);
        this.cache.put(boolean[].class, p);

        this.orderedCache.put(Number.class, new io.sentry.hints.i());
        this.orderedCache.put(List.class, new io.sentry.hints.i());
        this.orderedCache.put(Map.class, new ImageLoaders());
        this.orderedCache.put(Set.class, new IntentUtils());
        this.orderedCache.put(Iterator.class, new IntentUtils());
        // new Object[0].getClass() yields the Object[] class, so this entry covers arrays of
        // reference types.
        this.orderedCache.put(new Object[0].getClass(), new io.sentry.hints.i());
        this.orderedCache.put(Date.class, new io.sentry.hints.i());
        this.orderedCache.put(Enum.class, new ImageLoaders());
        this.orderedCache.put(Calendar.class, new io.sentry.hints.i());
    }

}
