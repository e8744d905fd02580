/*
 * Routes a view click to one of three static handlers. The handler is chosen by the integer mode
 * fixed at construction, and the stored target is cast to the type that handler expects.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment;
import com.free.vpn.proxy.hotspot.ui.splash.HelloFragment;
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter;

public final class FragmentClickListener
    implements View.OnClickListener {
  public final int mode;

  public final Object target;

  public FragmentClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    Object target = this.target;

    // Mode 0 picks the reset-password handler and mode 1 the hello handler. Any other value goes
    // to the site holder handler, so a target of the wrong type fails with a ClassCastException at
    // the cast.
    switch (mode) {
      case 0:
        ResetPasswordFragment.onRestoreClick((ResetPasswordFragment) target, view);
        break;

      case 1:
        HelloFragment.onButtonClick((HelloFragment) target, view);
        break;

      default:
        WebsitesAdapter.SiteHolder.onSiteClick((WebsitesAdapter.SiteHolder) target, view);
    }
  }
}
