/*
 * Binds fragment_change_account_data, a FrameLayout whose single bound child, main, is itself
 * wrapped in a FragmentSignUpBinding. bind finds that child by ID and delegates its inner lookups
 * to FragmentSignUpBinding.bind, so the sign-up views are reused rather than declared here again.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentChangeAccountDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentSignUpBinding main;

  @NonNull
  public static FragmentChangeAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_account_data, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentChangeAccountDataBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentSignUpBinding main) {
    this.rootView = rootView;
    this.main = main;
  }

  @NonNull
  public static FragmentChangeAccountDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main;
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      // Nested binding: the found view is treated as the root of the sign-up layout. Anything that
      // call throws is not caught and leaves this bind.
      FragmentSignUpBinding binding_main = FragmentSignUpBinding.bind(main);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentChangeAccountDataBinding((FrameLayout) rootView, binding_main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
