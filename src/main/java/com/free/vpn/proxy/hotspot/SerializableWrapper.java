package com.free.vpn.proxy.hotspot;

import java.io.Serializable;

/**
 * Serializable holder for one SerializedValue, set at construction and never replaced since the
 * field is final.
 */
public final class SerializableWrapper implements Serializable {
    public final SerializedValue wrapped;

    public SerializableWrapper(SerializedValue serializedValue) {
        this.wrapped = serializedValue;
    }
}
