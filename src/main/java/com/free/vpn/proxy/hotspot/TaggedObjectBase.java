/*
 * Holds the tag number given at construction in the final tagNo field, for subclasses and callers
 * to read.
 */
package com.free.vpn.proxy.hotspot;

public abstract class TaggedObjectBase {
    public final int tagNo;

    public TaggedObjectBase(int i) {
        this.tagNo = i;
    }
}
