/*
 * Immutable description of one HTTP request, copied field by field from a
 * RequestDescriptorBuilder: the Java method it came from, base URL, relative URL, HTTP method
 * name, headers, media type, body and encoding flags, per-parameter handlers and whether the
 * method suspends.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

public final class RequestDescriptor {
    public final Method method;
    public final HttpUrl url;
    public final String relativeUrl;
    public final String httpMethod;
    public final Headers headers;
    public final MediaType mediaType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final FormField[] parameterHandlers;
    public final boolean isSuspend;

    public RequestDescriptor(RequestDescriptorBuilder builder) {
        this.method = builder.method;
        // The base URL comes from the builder's client rather than from the builder itself.
        this.url = builder.client.baseUrl;
        this.relativeUrl = builder.relativeUrl;
        this.httpMethod = builder.httpMethod;
        this.headers = builder.headers;
        this.mediaType = builder.mediaType;
        this.hasBody = builder.hasBody;
        this.isFormEncoded = builder.isFormEncoded;
        this.isMultipart = builder.isMultipart;
        // The array is stored by reference, not copied, so later changes to the builder's array
        // show here.
        this.parameterHandlers = builder.parameterHandlers;
        this.isSuspend = builder.isSuspend;
    }
}
