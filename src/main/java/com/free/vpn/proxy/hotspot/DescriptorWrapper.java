/*
 * Wraps a HotspotRule as a named result item belonging to a FileDescriptor. The full name joins
 * the enclosing scope's full name and the rule's name. The rule name is the description, the full
 * name is the title, and the rule itself is the payload. Construction registers the wrapper in the
 * parent's symbol pool.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.Descriptors;

public final class DescriptorWrapper extends AbstractResultItem {
    public HotspotRule descriptor;
    public final String fullName;
    public final FileDescriptor parent;

    public DescriptorWrapper(HotspotRule descriptorProto, FileDescriptor parent, ScopeDescriptor proto) throws Descriptors.DescriptorValidationException {
        this.descriptor = descriptorProto;
        this.parent = parent;
        // Example: scope "a.b" and rule name "c" give "a.b.c".
        this.fullName = proto.fullName + "." + descriptorProto.getName();
        // Registration comes last so the pool sees fullName already set; a rejected symbol throws
        // the declared DescriptorValidationException.
        parent.pool.addSymbol(this);
    }

    @Override
    public final String getDescription() {
        return this.descriptor.getName();
    }

    @Override
    public final MessageLite2 getPayload() {
        return this.descriptor;
    }

    @Override
    public final FileDescriptor getSource() {
        return this.parent;
    }

    @Override
    public final String getTitle() {
        return this.fullName;
    }
}
