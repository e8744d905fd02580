/*
 * Gives typed access to the views of layout_change_account_data: a title, an icon, an error label,
 * a create button, a SlidePager inside its own container, and a TabLayout inside a card. Callers
 * either inflate the layout, optionally attaching it to a parent, or bind a view that is already
 * inflated. Both paths end in bind, which requires all eight child views and casts the root to
 * ConstraintLayout. The fields are final and are set once in the private constructor, so a binding
 * keeps pointing at the tree it was built from.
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
import com.free.vpn.proxy.hotspot.ui.components.SlidePager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class LayoutChangeAccountDataBinding implements ViewBinding {
  /**
   * Holding the root as ConstraintLayout lets getRoot return that narrowed type instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatTextView errorLabel;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SlidePager pager;

  @NonNull
  public final ConstraintLayout pagerContainer;

  @NonNull
  public final MaterialCardView tabCard;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  private LayoutChangeAccountDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreate, @NonNull AppCompatTextView errorLabel,
      @NonNull AppCompatImageView icon, @NonNull SlidePager pager,
      @NonNull ConstraintLayout pagerContainer, @NonNull MaterialCardView tabCard,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.errorLabel = errorLabel;
    this.icon = icon;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.tabCard = tabCard;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached root with no parent layout parameters applied; the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's root; if attachToRoot were true here, inflate would
    // return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_change_account_data, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeAccountDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the declared order, and the first null breaks out with id still naming that
    // view.
    missingId: {
      id = R.id.btnCreate;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      AppCompatTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pager;
      // findChildViewById is generic, so the cast to SlidePager happens on assignment; a view of
      // another class with ID pager throws ClassCastException, not the missing-ID error.
      SlidePager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerContainer;
      ConstraintLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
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

      // The root is cast only after every child is found, so a missing child is reported before
      // any wrong root type.
      return new LayoutChangeAccountDataBinding((ConstraintLayout) rootView, btnCreate, errorLabel,
          icon, pager, pagerContainer, tabCard, tabLayout, title);
    }
    // The resource name comes from the root's Resources, so the message shows a readable ID
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
