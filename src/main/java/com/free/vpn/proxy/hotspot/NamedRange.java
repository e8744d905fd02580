/*
 * A SinkRange over two event sinks that also carries a name and reports type 2.
 */
package com.free.vpn.proxy.hotspot;

public final class NamedRange extends SinkRange {
    public final String name;

    public NamedRange(String name, EventSink2 first, EventSink2 second) {
        super(first, second);
        this.name = name;
    }

    @Override
    public final int type() {
        return 2;
    }
}
