/*
 * One-shot transition listener: when the transition ends, it notifies the owner and then removes
 * itself from the owner's transition, so it fires only once.
 */
package com.free.vpn.proxy.hotspot;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TransitionEndListener extends TransitionListenerAdapter {
    public final TransitionOwner owner;

    public TransitionEndListener(TransitionOwner transitionOwner) {
        this.owner = transitionOwner;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.owner.onTransitionEnded();
        this.owner.transition.removeListener(this);
    }
}
