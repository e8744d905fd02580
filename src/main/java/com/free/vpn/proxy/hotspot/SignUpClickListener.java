/*
 * One listener class serves two sign-up buttons, and the action code fixed at construction picks
 * which fragment handler runs.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment;

public final class SignUpClickListener implements View.OnClickListener {

    public static final int CREATE_ACCOUNT = 0;
    public final int action;
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than CREATE_ACCOUNT goes to the login handler.
        switch (action) {
            case CREATE_ACCOUNT:
                SignUpFragment.onCreateAccountButtonClick(fragment, view);
                break;
            default:
                SignUpFragment.onLoginButtonClick(fragment, view);
                break;
        }
    }
}
