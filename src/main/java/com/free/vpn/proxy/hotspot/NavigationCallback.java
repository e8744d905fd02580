/*
 * A binder interface that delivers navigation, message-channel, resize and origin-validation
 * callbacks with their Bundle extras. Every method declares RemoteException because each call may
 * cross a process boundary.
 */
package com.free.vpn.proxy.hotspot;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface NavigationCallback extends IInterface {

    void extraCallback(String callbackName, Bundle args) throws RemoteException;

    /**
     * The only method here that returns data to the caller, as a Bundle.
     */
    Bundle extraCallbackWithResult(String callbackName, Bundle args) throws RemoteException;

    void onActivityResized(int height, int width, Bundle sizeInfo) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) throws RemoteException;
}
