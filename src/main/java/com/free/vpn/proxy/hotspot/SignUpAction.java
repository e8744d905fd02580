/*
 * Runs one of two BaseSignUpVM callbacks on the stored view model as an RxJava Action: kind 0
 * calls onRequestFinished, and any other kind calls onRequestCompleted.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM;

import io.reactivex.functions.Action;

public final class SignUpAction implements Action {
    public final int kind;
    public final BaseSignUpVM vm;

    public SignUpAction(BaseSignUpVM baseSignUpVM, int i) {
        this.kind = i;
        this.vm = baseSignUpVM;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseSignUpVM.onRequestFinished(this.vm);
                return;
            default:
                BaseSignUpVM.onRequestCompleted(this.vm);
                return;
        }
    }
}
