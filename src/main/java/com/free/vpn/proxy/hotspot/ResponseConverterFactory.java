/*
 * Chooses converters by the declared type: raw or buffered response bodies, Void, Kotlin Unit, and
 * any RequestBody subtype for requests. A null result means this factory offers no converter for
 * that type.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ResponseConverterFactory extends ConverterFactory {
    public boolean unitAvailable = true;

    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotations, ApiClient retrofit) {
        if (type == ResponseBody.class) {
            // A ResponseBody annotated with ResponseMarker2 is left raw; any other ResponseBody
            // gets the buffered converter.
            return Dimension.isAnnotationPresent(annotations, ResponseMarker2.class)
                    ? RawBodyConverter.INSTANCE
                    : IntentUtils.bufferedConverter;
        }
        if (type == Void.class) return VoidConverter.INSTANCE;
        // Referencing Unit.class throws NoClassDefFoundError when the Kotlin runtime is absent.
        // The flag is then cleared, so later calls skip the check.
        if (unitAvailable) {
            try {
                if (type == Unit.class) return FloatFactory.INSTANCE;
            } catch (NoClassDefFoundError ignored) {
                unitAvailable = false;
            }
        }
        return null;
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type) {
        // The raw class of the type is tested, so any RequestBody subclass matches.
        if (RequestBody.class.isAssignableFrom(Dimension.getRawType(type))) {
            return io.sentry.hints.i.c;
        }
        return null;
    }
}
