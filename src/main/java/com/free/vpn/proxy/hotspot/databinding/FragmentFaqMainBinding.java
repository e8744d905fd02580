/*
 * Holds typed references to the views of the fragment_faq_main layout so callers reach them as
 * fields instead of looking them up by id. Either inflate method builds the layout and hands its
 * root to bind, or a caller passes an already inflated root straight to bind. bind looks up every
 * required child id in a fixed order and throws at the first one it cannot find, so a returned
 * binding always has all eighteen child fields set. The instance keeps no other state, and each
 * field points at a view inside the tree that getRoot returns.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentFaqMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is typed as ConstraintLayout because bind casts the view it
   * receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final AppCompatButton btnHelpCenter;

  @NonNull
  public final TextView btnShowTutorial;

  /**
   * A Guideline only positions constraints for sibling views inside the ConstraintLayout and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final TextView description;

  /**
   * A ConstraintLayout Group sets visibility for the views it references, so changing this field's
   * visibility changes those views together.
   */
  @NonNull
  public final Group faqGroup;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final View faqViewBg;

  @NonNull
  public final ImageView pandaMessageIcon;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView txtShowTutorial;

  @NonNull
  public final TextView txtSubscription;

  @NonNull
  public final TextView txtSubscriptionValue;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserIdValue;

  @NonNull
  public final View userCardBg;

  @NonNull
  public final TextView viewMore;

  /**
   * Private, so bind is the only way to build an instance; it just stores views that bind has
   * already found to be non-null.
   */
  private FragmentFaqMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowDown,
      @NonNull AppCompatButton btnHelpCenter, @NonNull TextView btnShowTutorial,
      @NonNull Guideline centerGuide, @NonNull TextView description, @NonNull Group faqGroup,
      @NonNull RecyclerView faqList, @NonNull TextView faqTitle, @NonNull View faqViewBg,
      @NonNull ImageView pandaMessageIcon, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView txtShowTutorial, @NonNull TextView txtSubscription,
      @NonNull TextView txtSubscriptionValue, @NonNull TextView txtUserId,
      @NonNull TextView txtUserIdValue, @NonNull View userCardBg, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.btnHelpCenter = btnHelpCenter;
    this.btnShowTutorial = btnShowTutorial;
    this.centerGuide = centerGuide;
    this.description = description;
    this.faqGroup = faqGroup;
    this.faqList = faqList;
    this.faqTitle = faqTitle;
    this.faqViewBg = faqViewBg;
    this.pandaMessageIcon = pandaMessageIcon;
    this.scrollContainer = scrollContainer;
    this.txtShowTutorial = txtShowTutorial;
    this.txtSubscription = txtSubscription;
    this.txtSubscriptionValue = txtSubscriptionValue;
    this.txtUserId = txtUserId;
    this.txtUserIdValue = txtUserIdValue;
    this.userCardBg = userCardBg;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentFaqMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and the caller must
    // add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself, while a
    // non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_faq_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Accepts any view whose tree should match fragment_faq_main; the root must be a
   * ConstraintLayout and all eighteen child ids must resolve, otherwise an exception is thrown and
   * no binding is returned.
   */
  @NonNull
  public static FragmentFaqMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out. Example: if
    // arrow_down and btn_help_center are found but btn_show_tutorial is not, the block exits with
    // id equal to R.id.btn_show_tutorial and the later lookups are skipped.
    missingId: {
      id = R.id.arrow_down;
      // ViewBindings.findChildViewById searches the views below rootView and returns null rather
      // than throwing when none has the id; that null is the only failure each step checks.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.btn_help_center;
      AppCompatButton btnHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpCenter == null) {
        break missingId;
      }

      id = R.id.btn_show_tutorial;
      TextView btnShowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTutorial == null) {
        break missingId;
      }

      id = R.id.center_guide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.faq_group;
      Group faqGroup = ViewBindings.findChildViewById(rootView, id);
      if (faqGroup == null) {
        break missingId;
      }

      id = R.id.faq_list;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.faq_view_bg;
      View faqViewBg = ViewBindings.findChildViewById(rootView, id);
      if (faqViewBg == null) {
        break missingId;
      }

      id = R.id.panda_message_icon;
      ImageView pandaMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (pandaMessageIcon == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.txt_show_tutorial;
      TextView txtShowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtShowTutorial == null) {
        break missingId;
      }

      id = R.id.txt_subscription;
      TextView txtSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscription == null) {
        break missingId;
      }

      id = R.id.txt_subscription_value;
      TextView txtSubscriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionValue == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txt_user_id_value;
      TextView txtUserIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUserIdValue == null) {
        break missingId;
      }

      id = R.id.user_card_bg;
      View userCardBg = ViewBindings.findChildViewById(rootView, id);
      if (userCardBg == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentFaqMainBinding((ConstraintLayout) rootView, arrowDown, btnHelpCenter,
          btnShowTutorial, centerGuide, description, faqGroup, faqList, faqTitle, faqViewBg,
          pandaMessageIcon, scrollContainer, txtShowTutorial, txtSubscription, txtSubscriptionValue,
          txtUserId, txtUserIdValue, userCardBg, viewMore);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, with that name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
