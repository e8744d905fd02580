/*
 * Creates one of three objects on every get() call. A kind fixed at construction picks the object,
 * and each constructor receives the current values of the three providers in order, so nothing is
 * cached between calls.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import zendesk.belvedere.ImageStream;
import zendesk.classic.messaging.MessagingViewModel;

public final class FactoryProvider implements Provider3
{
    public final int kind;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;


    public FactoryProvider(Provider3 firstProvider, Provider3 secondProvider, Provider3 thirdProvider, int kind)
    {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get()
    {
        // Kind 0 builds a MessagingScreen and 1 builds a DelayedActionScheduler. Any other value,
        // including a negative one, builds an AttachmentClickListener. Each provider must return
        // the type its case casts to, or a ClassCastException is thrown.
        switch (kind)
        {
            case 0:
                return new MessagingScreen(
                        (AppCompatActivity) firstProvider.get(),
                        (MessagingViewModel) secondProvider.get(),
                        (UnusedPlaceholder2) thirdProvider.get()
                );
            case 1:
                return new DelayedActionScheduler(
                        (EventBus) firstProvider.get(),
                        (Handler) secondProvider.get(),
                        (DelegateHolder) thirdProvider.get()
                );
            default:
                return new AttachmentClickListener(
                        (AppCompatActivity) firstProvider.get(),
                        (ImageStream) secondProvider.get(),
                        (ItemList2) thirdProvider.get()
                );
        }
    }

}
