/*
 * Gathers the String values passed to addValue, ignoring any other type, and hands them to the
 * subclass as an array on flush; the remaining visitor callbacks do nothing.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public abstract class StringCollector implements AnnotationArgumentVisitor {
    public final ArrayList values = new ArrayList();

    public abstract void flushStrings(String[] strings);

    @Override
    public final void addValue(Object value) {
        if (value instanceof String) {
            this.values.add((String) value);
        }
    }

    @Override
    public final void flush() {
        // The list is not cleared here, so a second flush passes the earlier strings again.
        flushStrings((String[]) values.toArray(new String[0]));
    }

    @Override
    public final void onMetadata(ArrayClassId elementValue) {
    }

    @Override
    public final void onStart(ClassId classId, DescriptorName name) {
    }

    @Override
    public final AnnotationVisitor onRequest(ClassId classId) {
        return null;
    }
}
