/*
 * Binds the ask_account_fragment layout, an image and a title, to typed fields. inflate builds the
 * tree unattached, optionally adds it to the parent, then calls bind. bind requires both children
 * and throws a NullPointerException naming the first missing ID.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class AskAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAsk;

  @NonNull
  public final AppCompatTextView titleAskAccount;

  private AskAccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAsk, @NonNull AppCompatTextView titleAskAccount) {
    this.rootView = rootView;
    this.imgAsk = imgAsk;
    this.titleAskAccount = titleAskAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the parent only sets layout params. The explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.ask_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskAccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing child.
    missingId: {
      id = R.id.imgAsk;
      AppCompatImageView imgAsk = ViewBindings.findChildViewById(rootView, id);
      if (imgAsk == null) {
        break missingId;
      }

      id = R.id.titleAskAccount;
      AppCompatTextView titleAskAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAskAccount == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new AskAccountFragmentBinding((ConstraintLayout) rootView, imgAsk, titleAskAccount);
    }
    // Reached only by a break. For example, a missing imgAsk gives the full resource name of
    // R.id.imgAsk in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
