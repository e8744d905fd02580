/*
 * Builds a new Client on every get() call, pulling a Context and a ClientConfig from the two
 * injected providers; a provider that yields another type makes the cast throw ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

public final class ContextBoundFactory implements Provider2
{
    public final Provider3 contextProvider;
    public final Provider3 configProvider;

    public ContextBoundFactory(ContextProvider contextProvider, ClientConfigProvider configProvider)
    {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get()
    {
        return new Client(
                (Context) contextProvider.get(),
                (ClientConfig) configProvider.get()
        );
    }
}
