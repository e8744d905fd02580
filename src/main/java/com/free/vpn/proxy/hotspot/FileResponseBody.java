/*
 * Response body that lazily opens a file from a FileSystemAccess as a buffered source and gives
 * that same source to every caller until closed. On close it releases the source and an optional
 * extra Closeable. contentType always returns null, so the mediaType field is not exposed through
 * it.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Closeable;

public final class FileResponseBody extends SourceHolder {
    public boolean closed;
    public BufferedReadSource bufferedSource;
    public final PathRef path;
    public final FileSystemAccess fileSystem;
    public final String mediaType;
    public final Closeable resource;

    public FileResponseBody(PathRef path, FileSystemAccess fileSystem, String mediaType, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.mediaType = mediaType;
        this.resource = resource;
    }

    @Override
    public final SourceMetadata contentType() {
        return null;
    }

    @Override
    public final synchronized BufferSource source() {
        // After close, source() throws instead of reopening the file.
        if (closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            var existing = bufferedSource;
            // Repeated calls return the one buffered source created on the first call.
            if (existing != null) return existing;
            BufferedReadSource newSource = SourceBuffers.buffer(fileSystem.source(path));
            bufferedSource = newSource;
            return newSource;
        }
    }

    @Override
    public final synchronized void close() {
        // Both methods are synchronized, so a concurrent source() cannot create a new source after
        // close has set this flag.
        closed = true;
        var source = bufferedSource;
        if (source != null) QuietCloser.closeQuietly(source);
        var res = resource;
        if (res != null) QuietCloser.closeQuietly(res);
    }
}
