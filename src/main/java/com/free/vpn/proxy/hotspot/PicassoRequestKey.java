/*
 * Value object bundling a Picasso instance with its fetcher, cache, key, debug flag, listener and
 * load options. equals and hashCode compare every field except options. Two instances that differ
 * only in options are therefore equal and hash the same.
 */
package com.free.vpn.proxy.hotspot;

import com.squareup.picasso.Picasso;

public final class PicassoRequestKey {

    public final Picasso picasso;
    public final ImageFetcher downloader;
    public final ImageCacheStore memoryCache;
    public final String key;
    public final boolean debug;
    public final ConnectionInfo listener;
    public final LoadOptions options;

    public PicassoRequestKey(Picasso picasso, ImageFetcher downloader, ImageCacheStore memoryCache, String key, boolean debug,
                      ConnectionInfo listener, LoadOptions options)
    {
        this.picasso = picasso;
        this.downloader = downloader;
        this.memoryCache = memoryCache;
        this.key = key;
        this.debug = debug;
        this.listener = listener;
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Requires the exact class; null and any other type compare unequal.
        if (obj != null && PicassoRequestKey.class == obj.getClass())
        {
            PicassoRequestKey other = (PicassoRequestKey)obj;
            if (debug != other.debug)
            {
                return false;
            }
            // Each reference comparison is null-safe, so two null fields count as equal.
            if (picasso == null ? other.picasso != null : !picasso.equals(other.picasso))
            {
                return false;
            }
            if (downloader == null ? other.downloader != null : !downloader.equals(other.downloader))
            {
                return false;
            }
            if (key == null ? other.key != null : !key.equals(other.key))
            {
                return false;
            }
            if (memoryCache == null ? other.memoryCache != null : !memoryCache.equals(other.memoryCache))
            {
                return false;
            }
            if (listener == null ? other.listener != null : !listener.equals(other.listener))
            {
                return false;
            }
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Uses a 31-multiplier hash over picasso, downloader, key, debug (1 or 0), memoryCache and
        // listener, with 0 for each null field. For example, all fields null with debug true gives
        // ((1*31)+0)*31 = 961.
        int i = (picasso != null ? picasso.hashCode() : 0) * 31;
        int i1 = (i + (downloader != null ? downloader.hashCode() : 0)) * 31;
        int i2 = ((i1 + (key != null ? key.hashCode() : 0)) * 31 + (debug ? 1 : 0)) * 31;
        int i3 = (i2 + (memoryCache != null ? memoryCache.hashCode() : 0)) * 31;
        return i3 + (listener != null ? listener.hashCode() : 0);
    }
}
