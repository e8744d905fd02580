/*
 * Runs one of three ProfileVM static callbacks as an RxJava Action, chosen by index. Index 0 and 1
 * pick the logout callbacks, and any other value picks setDeletingState.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM;

import io.reactivex.functions.Action;

public final class ProfileVMAction implements Action {
    public final /* synthetic */ int index;
    public final ProfileVM vm;

    public /* synthetic */ ProfileVMAction(ProfileVM profileVM, int i) {
        this.index = i;
        this.vm = profileVM;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.index;
        ProfileVM profileVM = this.vm;
        switch (i) {
            case 0:
                ProfileVM.updateLogoutState(profileVM);
                return;
            case 1:
                ProfileVM.onLogoutCleanup(profileVM);
                return;
            default:
                ProfileVM.setDeletingState(profileVM);
                return;
        }
    }
}
