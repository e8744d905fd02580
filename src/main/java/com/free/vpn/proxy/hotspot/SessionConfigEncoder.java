/*
 * Writes a DataCollectionStatus into an ObjectEncoderContext as three named fields: performance,
 * crashlytics and sessionSamplingRate, in that order.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class SessionConfigEncoder implements Encoder {
    /**
     * Shared instance; the encoder keeps no per-call state.
     */
    public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();
    public static final FieldDescriptor2 performanceKey =
            FieldDescriptor2.of("performance");
    public static final FieldDescriptor2 crashlyticsKey =
            FieldDescriptor2.of("crashlytics");
    public static final FieldDescriptor2 samplingRateKey =
            FieldDescriptor2.of("sessionSamplingRate");

    /**
     * Both arguments are cast without checks, so other types raise ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object arg1) throws IOException {
        DataCollectionStatus value = (DataCollectionStatus) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) arg1;
        objectEncoderContext.add(performanceKey, value.performance);
        objectEncoderContext.add(crashlyticsKey, value.crashlytics);
        objectEncoderContext.add(samplingRateKey, value.sessionSamplingRate);
    }
}
