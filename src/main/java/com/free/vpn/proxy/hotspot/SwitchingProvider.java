/*
 * Provider whose get builds a new object from two other providers' values, with switchId choosing
 * the type.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

public final class SwitchingProvider implements Provider3 {
    public final int switchId;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public SwitchingProvider(Provider3 provider1, Provider3 provider2, int switchId) {
        this.switchId = switchId;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        // switchId 0 gives an EventManager from an EventBus and a DelegateHolder. Any other value
        // gives a MessageFormatter from a Context and a ContextHolder2, so the providers must
        // return those types for the casts to succeed.
        switch (this.switchId) {
            case 0:
                return new EventManager(
                        (EventBus) this.firstProvider.get(),
                        (DelegateHolder) this.secondProvider.get());
            default:
                return new MessageFormatter(
                        (Context) this.firstProvider.get(),
                        (ContextHolder2) this.secondProvider.get());
        }
    }
}
