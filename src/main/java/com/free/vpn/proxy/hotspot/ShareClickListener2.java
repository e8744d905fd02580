/*
 * Sends a click to one of two static ShareFragment actions chosen by kind: 0 shares, and any other
 * value copies the invitation code, passing the clicked view along.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment;

public final class ShareClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ShareFragment fragment;
    public ShareClickListener2(ShareFragment shareFragment, int kind) {
        this.kind = kind;
        this.fragment = shareFragment;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ShareFragment.shareNow(fragment, view);
        } else {
            ShareFragment.copyInvitationCode(fragment, view);
        }
    }
}
