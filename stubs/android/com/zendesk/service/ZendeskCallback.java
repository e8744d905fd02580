/*
 * Stand-in for the Zendesk SDK's result callback (the SDK is not served by any registry here).
 * Only the members the app calls.
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(Object error);
}
