/*
 * Builds a TransportEventSender for each request, but only for encodings in a fixed set. The
 * stored error handler and encoding config are passed unchanged to every sender, while name and
 * valueMapper are forwarded without checks.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Set;

public final class SupportedEncodingFactory implements EventTransportFactory {
    public final Set supportedEncodings;
    public final EventTransportContext errorHandler;
    public final EventTransportInternal encodingConfig;

    public SupportedEncodingFactory(Set supportedEncodings, EventTransportContext errorHandler, EventTransportInternal encodingConfig) {
        this.supportedEncodings = supportedEncodings;
        this.errorHandler = errorHandler;
        this.encodingConfig = encodingConfig;
    }

    public final TransportEventSender create(String name, EncodingName encodingName, ValueMapper2 valueMapper) {
        Set set = this.supportedEncodings;
        // Membership is decided by the set's own contains. An encoding outside the set throws
        // IllegalArgumentException, and its message lists the whole supported set.
        if (set.contains(encodingName)) {
            return new TransportEventSender(this.errorHandler, name, encodingName, valueMapper, this.encodingConfig);
        }
        throw new IllegalArgumentException(
                String.format("%s is not supported byt this factory. Supported encodings are: %s.", encodingName, set));
    }
}
