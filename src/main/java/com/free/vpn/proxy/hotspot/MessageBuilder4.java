/*
 * Builder contract for descriptor-driven messages: fields are set, cleared or appended by
 * descriptor, merged from a message or stream, then produced by build or buildPartial.
 */
package com.free.vpn.proxy.hotspot;

public interface MessageBuilder4 extends MessageLite3, ProtoOrBuilder {

    @Override
    MessageDescriptor getDescriptor();

    MessageBuilder4 setField(FieldDescriptor3 field, Object value);

    MessageBuilder4 setUnknownFields(UnknownFieldSet unknownFields);

    MessageBuilder4 clearField(FieldDescriptor3 field);

    MessageBuilder4 mergeFrom(MessageLite2 other);

    /**
     * Unlike the other merge methods, this returns AbstractBuilder.
     */
    AbstractBuilder mergeFromStream(MessageInput input, ExtensionRegistry extensionRegistry);

    MessageLite2 build();

    MessageLite2 buildPartial();

    MessageBuilder4 addField(FieldDescriptor3 field, Object value);
}
