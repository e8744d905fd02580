/*
 * EventBase built from two event sinks, whose b() reports 10 for kind 0 and 11 for any other kind.
 */
package com.free.vpn.proxy.hotspot;

public final class TypedPairNode extends EventBase {
    public final int kind;

    public TypedPairNode(EventSink2 tree, EventSink2 cipher, int kind) {
        super(tree, cipher);
        this.kind = kind;
    }

    @Override
    public final int b() {
        switch (this.kind) {
            case 0:
                return 10;
            default:
                return 11;
        }
    }
}
