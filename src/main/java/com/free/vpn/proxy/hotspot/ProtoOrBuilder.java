/*
 * Read-side contract of a protobuf message: field presence and values by descriptor, the message
 * descriptor, all set fields, the default instance and unknown fields.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Map;

public interface ProtoOrBuilder extends LiteMessageOrBuilder {
    boolean hasField2(FieldDescriptor3 fieldDescriptor);

    Object getField(FieldDescriptor3 fieldDescriptor);


    MessageDescriptor getDescriptor();


    Map getAllFields();


    MessageLite2 getDefaultInstanceForType();


    UnknownFieldSet getUnknownFields();
}
