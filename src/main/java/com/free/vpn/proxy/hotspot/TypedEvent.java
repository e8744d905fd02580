/*
 * Event carrying a non-null string value and CommentType, with a fixed priority of 2 and a
 * describe text of the form type=X, value=Y.
 */
package com.free.vpn.proxy.hotspot;

public final class TypedEvent extends EventBase {
    public final String value;
    public final CommentType eventType;

    public TypedEvent(String value, CommentType eventType, EventSink2 client, EventSink2 likeType) {
        super(client, likeType);
        // eventType is checked before value, so when both are null the error names the event type.
        if (eventType == null) {
            throw new NullPointerException("Event Type must be provided.");
        }
        this.eventType = eventType;
        if (value == null) {
            throw new NullPointerException("Value must be provided.");
        }
        this.value = value;
    }

    @Override
    public final String describe() {
        return "type=" + eventType + ", value=" + value;
    }

    @Override
    public final int getPriority() {
        return 2;
    }
}
