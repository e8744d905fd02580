/*
 * Coroutine block that sets the title of the lifetime promo card on a VpnFragment to a received
 * string. invoke makes a fresh copy through create, with the string as promoText, and runs it at
 * once. invokeSuspend never suspends and returns Unit whether or not the text was set.
 */
package com.free.vpn.proxy.hotspot;

import android.widget.TextView;

import com.free.vpn.proxy.hotspot.databinding.LifetimePromoInfoCardBinding;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UpdatePromoTitleAction extends xh4 implements Function2 {
    public final VpnFragment fragment;
    public Object promoText;

    public UpdatePromoTitleAction(VpnFragment vpnFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = vpnFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdatePromoTitleAction updatePromoTitleAction = new UpdatePromoTitleAction(this.fragment, continuation);
        // Each invocation gets its own instance, so the text stored for one call is not shared
        // with another.
        updatePromoTitleAction.promoText = obj;
        return updatePromoTitleAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdatePromoTitleAction) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextView textView;
        n90 suspended = n90.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String text = (String) this.promoText;
        LifetimePromoInfoCardBinding card = this.fragment.lifetimePromoView;
        // A null binding or a null title view skips the update without error.
        if (card == null || (textView = card.title) == null) {
            return Unit.INSTANCE;
        }
        textView.setText(text);
        return Unit.INSTANCE;
    }
}
