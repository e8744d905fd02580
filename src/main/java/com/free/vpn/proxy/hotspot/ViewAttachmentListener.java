/*
 * Follows a view's window attachment for a request delegate. On attach it sets attached and
 * restarts the delegate; on detach it disposes the delegate. Both handlers do nothing while
 * requestDelegate is null. The constructor ignores its view, so the fields must be set separately.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import coil.request.ViewTargetRequestDelegate;

import kotlinx.coroutines.Job;

public final class ViewAttachmentListener implements View.OnAttachStateChangeListener {
  public ViewTargetRequestDelegate requestDelegate;

  public Job job;

  public TargetDisposable scope;

  public boolean attached;

  public ViewAttachmentListener(View view) {
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    ViewTargetRequestDelegate requestDelegate = this.requestDelegate;
    if (requestDelegate == null) {
      return;
    }
    this.attached = true;
    requestDelegate.restart();
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    ViewTargetRequestDelegate requestDelegate = this.requestDelegate;
    if (requestDelegate != null) {
      requestDelegate.dispose();
    }
  }
}
