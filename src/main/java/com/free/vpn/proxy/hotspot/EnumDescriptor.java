/*
 * Describes one enum type. The constructor builds a value descriptor for each declared entry,
 * keeps a copy sorted with EnumValueDescriptor.ENUM_FORMAT and reduced to one entry per number,
 * and registers itself in the file's symbol pool. findValueByNumber binary-searches that reduced
 * array, and findValueByNumberCreatingIfUnknown falls back to a synchronized, weakly referenced
 * cache that creates descriptors for numbers that were not declared. The getters expose the file,
 * full name, short name and source proto.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.Descriptors$DescriptorValidationException;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumDescriptor extends AbstractResultItem {
    /**
     * cache and referenceQueue stay null until the first lookup of an undeclared number; after
     * that they are used only under this object's lock.
     */
    public HashMap cache = null;
    public final FileDescriptor file;
    public final String fullName;
    public ReferenceQueue referenceQueue = null;
    public EnumDescriptorProto proto;
    /**
     * Only the first uniqueCount slots are filled; the remaining slots are null.
     */
    public final EnumValueDescriptor[] sortedValues;
    public final int uniqueCount;
    public final EnumValueDescriptor[] values;

    // Binary search over the distinct values sorted by number.
    public final EnumValueDescriptor findValueByNumber(int i) {
        // Returns null when nothing matches; for numbers 0, 2 and 5 and a search for 2, the first
        // midpoint index 1 matches at once.
        int i2 = this.uniqueCount - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) / 2;
            EnumValueDescriptor enumValueDescriptor = this.sortedValues[i4];
            int i5 = enumValueDescriptor.proto.number;
            if (i < i5) {
                i2 = i4 - 1;
            } else if (i <= i5) {
                return enumValueDescriptor;
            } else {
                i3 = i4 + 1;
            }
        }
        return null;
    }

    public final EnumValueDescriptor findValueByNumberCreatingIfUnknown(int i) {
        EnumValueDescriptor findValueByNumber = findValueByNumber(i);
        // Declared numbers are returned without taking the lock.
        if (findValueByNumber != null) {
            return findValueByNumber;
        }
        synchronized (this) {
            // The first undeclared lookup creates the queue and map; later lookups purge collected
            // entries before searching.
            if (this.referenceQueue != null) {
                // Drop cache entries whose values were garbage collected.
                while (true) {
                    WeakValueRef weakValueRef = (WeakValueRef) this.referenceQueue.poll();
                    if (weakValueRef == null) {
                        break;
                    }
                    this.cache.remove(Integer.valueOf(weakValueRef.key));
                }
            } else {
                this.referenceQueue = new ReferenceQueue();
                this.cache = new HashMap();
            }
            Reference reference = (WeakReference) this.cache.get(i);
            if (reference == null) {
                findValueByNumber = null;
            } else {
                findValueByNumber = (EnumValueDescriptor) reference.get();
            }
            // A missing entry, or one whose value was collected, gets a fresh descriptor, so
            // repeated lookups share one object only while something still holds it.
            if (findValueByNumber == null) {
                findValueByNumber = new EnumValueDescriptor(this, Integer.valueOf(i));
                this.cache.put(i, new WeakValueRef(i, findValueByNumber));
            }
        }
        return findValueByNumber;
    }

    public EnumDescriptor(EnumDescriptorProto enumDescriptorProto, FileDescriptor fileDescriptor, MessageDescriptor messageDescriptor) throws Descriptors$DescriptorValidationException {
        this.proto = enumDescriptorProto;
        this.fullName = DescriptorUtil.qualifyName(fileDescriptor, messageDescriptor, enumDescriptorProto.getName());
        this.file = fileDescriptor;
        if (enumDescriptorProto.getEntriesCount() == 0) {
            // An enum with no entries is rejected before any array is built.
            throw new Descriptors$DescriptorValidationException(this, "Enums must contain at least one value.", null);
        }
        this.values = new EnumValueDescriptor[enumDescriptorProto.getEntriesCount()];
        for (int i = 0; i < enumDescriptorProto.getEntriesCount(); i++) {
            this.values[i] = new EnumValueDescriptor((ProtoMessage3) enumDescriptorProto.entries.get(i), fileDescriptor, this);
        }
        // Arrays.sort on an object array is stable, so entries the comparator treats as equal keep
        // their declaration order.
        this.sortedValues = (EnumValueDescriptor[]) this.values.clone();
        Arrays.sort(this.sortedValues, EnumValueDescriptor.ENUM_FORMAT);
        // Keep only the first value for each number.
        int i2 = 0;
        // For numbers 0, 1, 1 and 2, the loop leaves 0, 1 and 2 in front, uniqueCount becomes 3
        // and the last slot is nulled.
        for (int i = 1; i < enumDescriptorProto.getEntriesCount(); i++) {
            EnumValueDescriptor enumValueDescriptor = this.sortedValues[i2];
            EnumValueDescriptor enumValueDescriptor2 = this.sortedValues[i];
            if (enumValueDescriptor.proto.number != enumValueDescriptor2.proto.number) {
                i2++;
                this.sortedValues[i2] = enumValueDescriptor2;
            }
        }
        this.uniqueCount = i2 + 1;
        Arrays.fill(this.sortedValues, this.uniqueCount, enumDescriptorProto.getEntriesCount(), null);
        // Registration comes last, once values and sortedValues are complete.
        fileDescriptor.pool.addSymbol(this);
    }

    @Override
    public final FileDescriptor getSource() {
        return this.file;
    }

    @Override
    public final String getTitle() {
        return this.fullName;
    }

    @Override
    public final String getDescription() {
        // Returns the short name from the proto, while getTitle returns the qualified name.
        return this.proto.getName();
    }

    @Override
    public final MessageLite2 getPayload() {
        return this.proto;
    }
}
