/*
 * Exposes the views of the subscription_list_item layout, including two Barriers and a Group as
 * well as text and image views, through public final fields. inflate creates the tree and
 * delegates to bind. bind resolves twelve children by id in a fixed order and uses the root itself
 * for itemBg. If any lookup returns null, bind throws a NullPointerException naming that id's
 * resource. The private constructor only stores references, so instances are obtained through bind
 * or inflate.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class SubscriptionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView badge;

  @NonNull
  public final Barrier barrier1;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View bgCard;

  @NonNull
  public final AppCompatImageView checkBox;

  /**
   * Refers to the same object as the root returned by getRoot, so changes made through either are
   * seen through the other.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final ConstraintLayout section2;

  @NonNull
  public final Barrier section2BarrierR;

  /**
   * As a ConstraintLayout Group, setting its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group specGroup;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView subtitle2;

  @NonNull
  public final AppCompatTextView tail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  private SubscriptionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView badge, @NonNull Barrier barrier1, @NonNull View bgCard,
      @NonNull AppCompatImageView checkBox, @NonNull ConstraintLayout itemBg,
      @NonNull ConstraintLayout section2, @NonNull Barrier section2BarrierR,
      @NonNull Group specGroup, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView subtitle2, @NonNull AppCompatTextView tail,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.badge = badge;
    this.barrier1 = barrier1;
    this.bgCard = bgCard;
    this.checkBox = checkBox;
    this.itemBg = itemBg;
    this.section2 = section2;
    this.section2BarrierR = section2BarrierR;
    this.specGroup = specGroup;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.tail = tail;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_list_item, parent, false);
    // The view is attached only after inflation with false, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just searched. For example, an
    // absent subtitle2 skips the tail, title and title2 lookups and reports R.id.subtitle2.
    missingId: {
      id = R.id.badge;
      AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.bg_card;
      View bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Needs no lookup and leaves id unchanged, because the root doubles as itemBg and so can
      // never be the absent view.
      ConstraintLayout itemBg = (ConstraintLayout) rootView;

      id = R.id.section2;
      ConstraintLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section2_barrierR;
      Barrier section2BarrierR = ViewBindings.findChildViewById(rootView, id);
      if (section2BarrierR == null) {
        break missingId;
      }

      id = R.id.spec_group;
      Group specGroup = ViewBindings.findChildViewById(rootView, id);
      if (specGroup == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      AppCompatTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.tail;
      AppCompatTextView tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // rootView and itemBg are the same reference passed in two positions. Both casts fail with
      // ClassCastException if the root is not a ConstraintLayout.
      return new SubscriptionListItemBinding((ConstraintLayout) rootView, badge, barrier1, bgCard,
          checkBox, itemBg, section2, section2BarrierR, specGroup, subtitle, subtitle2, tail, title,
          title2);
    }
    // Reached only through a break, so id is always one of the twelve looked-up ids and never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
