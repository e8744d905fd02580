/*
 * Wraps an inflated layout whose root is a ConstraintLayout. inflate builds the view tree and
 * passes it to bind, which only casts it, and getRoot returns that same root.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.free.vpn.proxy.hotspot.R;

/**
 * View binding for R.layout.dialog_subscription_pay_methods_2, the optional pay-methods include of
 * fragment_sbs_test2 and fragment_sbs_test3. Nothing reads views inside it, so it wraps the root
 * only.
 */
public final class DialogSubscriptionPayMethods2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogSubscriptionPayMethods2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionPayMethods2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionPayMethods2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added with addView, so one path serves both
    // cases. attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_subscription_pay_methods_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionPayMethods2Binding bind(@NonNull View rootView) {
    // The cast below is unchecked, so a root that is not a ConstraintLayout fails with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogSubscriptionPayMethods2Binding((ConstraintLayout) rootView);
  }
}
