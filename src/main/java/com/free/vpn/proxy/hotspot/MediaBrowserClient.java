/*
 * Base for a client that connects to a media browser service through the framework MediaBrowser.
 * The constructor registers itself as the internal callback on the supplied connection callbacks,
 * then builds the MediaBrowser with an extras bundle that carries a client version. onLoadChildren
 * accepts results only from the current service messenger and, when DEBUG is set, logs ids that
 * have no subscription.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.collection.ArrayMap;

public abstract class MediaBrowserClient implements BrowserServiceCallbacks, InternalConnectionCallback {
    public final MediaBrowser mediaBrowser;
    public OpenInstallHolder callback;
    public final CallbackHandler connectionHandler;
    public final Context context;
    public final Bundle extras;
    public Messenger serviceMessenger;
    public MediaSessionCompat.Token sessionToken;
    public final ArrayMap subscriptions;

    public MediaBrowserClient(Context context, ComponentName componentName, ConnectionCallbacks browserConnectionCallback) {
        this.connectionHandler = new CallbackHandler(this);
        this.subscriptions = new ArrayMap<>();
        this.context = context;
        Bundle bundle = new Bundle();
        this.extras = bundle;
        // This bundle is passed to MediaBrowser as its root hints.
        bundle.putInt("extra_client_version", 1);
        // The callbacks object is wired to this client before its framework callback is handed to
        // MediaBrowser below.
        browserConnectionCallback.setInternalConnectionCallback(this);
        this.mediaBrowser = new MediaBrowser(context, componentName, (MediaBrowser.ConnectionCallback) browserConnectionCallback.mConnectionCallbackObj, bundle);
    }

    public final void onLoadChildren(Messenger messenger, String str) {
        // Reference comparison: results from any messenger other than the current one are ignored.
        if (this.serviceMessenger != messenger) {
            return;
        }
        if (this.subscriptions.get(str) == null && MediaBrowserWrapper.DEBUG) {
            Log.d("MediaBrowserCompat", "onLoadChildren for id that isn't subscribed id=" + str);
        }
    }
}
