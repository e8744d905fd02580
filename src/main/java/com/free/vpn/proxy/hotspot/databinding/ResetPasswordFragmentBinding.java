/*
 * Binds the reset_password_fragment layout, whose root is a ScrollView, to fields for a restore
 * button, an error label, a title, a tab card, a tab layout and a SlidePager. Inflation feeds
 * bind, which requires all six children. bind looks them up in order and stops at the first
 * missing one with a NullPointerException that names its resource.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.SlidePager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ResetPasswordFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot() returns the scroll container and bind casts the root to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnRestore;

  @NonNull
  public final AppCompatTextView errorLabel;

  /**
   * A SlidePager from this project's components. bind only checks that a view with R.id.pager
   * exists, and the call-site cast requires it to be of this type.
   */
  @NonNull
  public final SlidePager pager;

  @NonNull
  public final MaterialCardView tabCard;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  private ResetPasswordFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnRestore, @NonNull AppCompatTextView errorLabel,
      @NonNull SlidePager pager, @NonNull MaterialCardView tabCard, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.errorLabel = errorLabel;
    this.pager = pager;
    this.tabCard = tabCard;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so the root gets no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the addView below
    // does so, and parent must then be non-null.
    View root = inflater.inflate(R.layout.reset_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the failing view. For example, a
    // missing tabLayout after btn_restore, errorLabel, pager and tabCard were found leaves id at
    // R.id.tabLayout.
    missingId: {
      id = R.id.btn_restore;
      AppCompatButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      AppCompatTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.pager;
      SlidePager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabCard;
      MaterialCardView tabCard = ViewBindings.findChildViewById(rootView, id);
      if (tabCard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all six views were found. The cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new ResetPasswordFragmentBinding((ScrollView) rootView, btnRestore, errorLabel, pager,
          tabCard, tabLayout, title);
    }
    // Resolves the id to its resource name for the error text rather than printing the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
