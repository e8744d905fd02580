/*
 * Encodes a NativeLibraryRecord into an ObjectEncoderContext as four named fields: baseAddress,
 * size, name and uuid. A single shared INSTANCE holds no per-call state.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class NativeLibraryRecordEncoder implements Encoder {
    public static final NativeLibraryRecordEncoder INSTANCE = new NativeLibraryRecordEncoder();
    public static final FieldDescriptor2 BASE_ADDRESS_KEY = FieldDescriptor2.of("baseAddress");
    public static final FieldDescriptor2 SIZE_KEY = FieldDescriptor2.of("size");
    public static final FieldDescriptor2 NAME_KEY = FieldDescriptor2.of("name");
    public static final FieldDescriptor2 UUID_KEY = FieldDescriptor2.of("uuid");
    
    @Override
    public void encode(final Object o, final Object o2) throws IOException {
        final RecordSource nativeLibraryRecord = (RecordSource) o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        // The first argument must be a NativeLibraryRecord. Any other type fails here with a
        // ClassCastException.
        final NativeLibraryRecord libraryRecord = (NativeLibraryRecord) nativeLibraryRecord;
        objectEncoderContext.add(NativeLibraryRecordEncoder.BASE_ADDRESS_KEY, libraryRecord.baseAddress);
        objectEncoderContext.add(NativeLibraryRecordEncoder.SIZE_KEY, libraryRecord.size);
        objectEncoderContext.add(NativeLibraryRecordEncoder.NAME_KEY, libraryRecord.name);
        // The uuid is sent as UTF-8 bytes, or null when absent. For example, "ab" becomes two
        // bytes.
        objectEncoderContext.add(NativeLibraryRecordEncoder.UUID_KEY, (libraryRecord.uuid != null) ? libraryRecord.uuid.getBytes(Charsets2.UTF_8) : null);
    }
}
