/*
 * Static wrappers around EmbeddingBackend.Companion that get the backend for a Context, override
 * its decorator and reset it.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.window.embedding.EmbeddingBackend;
import androidx.window.embedding.EmbeddingBackendDecorator;

public abstract class WindowEmbeddingHelper {
    static {
        // Reading the Companion field initializes EmbeddingBackend as soon as this class loads.
        EmbeddingBackend.Companion companion = EmbeddingBackend.Companion;
    }

    public static EmbeddingBackend getInstance(Context context) {
        return EmbeddingBackend.Companion.getInstance(context);
    }

    public static void overrideDecorator(EmbeddingBackendDecorator decorator) {
        EmbeddingBackend.Companion.overrideDecorator(decorator);
    }

    public static void reset() {
        EmbeddingBackend.Companion.reset();
    }
}
