/*
 * Builds a cache key string from a File, optionally adding its modification time so an edited file
 * produces a different key.
 */
package com.free.vpn.proxy.hotspot;

import java.io.File;

public final class FileKeyFactory implements KeyFactory {

    public final boolean useLastModified;

    public FileKeyFactory(boolean useLastModified) {
        this.useLastModified = useLastModified;
    }

    @Override
    public final String createKey(Object data, ImageRequest request) {
        // Any data that is not a File throws ClassCastException.
        File file = (File) data;
        if (useLastModified) {
            // Yields keys such as "/a/b.png:1234", so a changed modification time yields a new
            // key.
            return file.getPath() + ':' + file.lastModified();
        } else {
            return file.getPath();
        }
    }
}
