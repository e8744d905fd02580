/*
 * An OkHttp response body that carries only a media type and a length, with no readable bytes.
 */
package com.free.vpn.proxy.hotspot;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType mediaType;
    /**
     * Returned unchanged by contentLength; OkHttp treats -1 as an unknown length.
     */
    public final long size;

    public ConvertedResponseBody(MediaType mediaType, long size) {
        this.mediaType = mediaType;
        this.size = size;
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.size;
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    /**
     * Any attempt to read the content throws, so this body can supply metadata only.
     */
    @Override // okhttp3.ResponseBody
    public final BufferSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
