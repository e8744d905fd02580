/*
 * Immutable holder of a name, a label and two TranscriptType values.
 */
package com.free.vpn.proxy.hotspot;

public final class EntryPair {
    public final String name;
    public final String label;
    public final TranscriptType from;
    public final TranscriptType to;

    public EntryPair(String name, String label, TranscriptType from, TranscriptType to) {
        this.name = name;
        this.label = label;
        this.from = from;
        this.to = to;
    }
}
