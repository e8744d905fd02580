/*
 * Acts as a single provider whose get builds a different object from a wrapped provider's value,
 * with kind selecting the builder. Each call queries the inner provider again, and nothing is
 * cached in this class. Kinds 0 to 7 map to fixed builders. Any other kind falls to the default
 * branch, which wraps a Context in Delegate.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import zendesk.classic.messaging.MessagingViewModel;

public final class ServiceFactory implements Provider3 {
    public final int kind;
    public final Provider3 provider;

    public ServiceFactory(Provider3 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object obj;
        int i = this.kind;
        final Provider3 provider = this.provider;
        // Each branch casts the inner provider's value, so the pairing must match. For example,
        // kind 5 needs a Context, and a wrong pairing throws ClassCastException when get is
        // called.
        switch(i) {
            case 0:
                obj = new ContextHolder2(((ContextSource)provider.get()));
                break;
            case 1:
                obj = ImageStreamHelper.getImageStream(((AppCompatActivity)provider.get()));
                break;
            case 2:
                // null check on the held config
                ((ConfigHolder)provider.get()).config.getClass();
                // After that check the result is always Boolean.FALSE, whatever the config holds.
                obj = Boolean.FALSE;
                break;
            case 3:
                obj = new MessageListFormatter(((MessageFormatter)provider.get()));
                break;
            case 4:
                obj = ContextHelper.from(((Context)provider.get()));
                DimensionUtils.requireNonNull(obj);
                break;
            case 5:
                Context context = (Context)provider.get();
                // Every get with kind 5 builds a new Picasso instance from the supplied context.
                Picasso picasso = new Picasso.Builder(context).build();
                DimensionUtils.requireNonNull(picasso);
                obj = picasso;
                break;
            case 6:
                Resources resources = ((Context)provider.get()).getResources();
                DimensionUtils.requireNonNull(resources);
                obj = resources;
                break;
            case 7:
                obj = new MessagingViewModel(((Callback3)provider.get()));
                break;
            default:
                obj = new Delegate(((Context)provider.get()));
                break;
        }
        return obj;
    }
}
