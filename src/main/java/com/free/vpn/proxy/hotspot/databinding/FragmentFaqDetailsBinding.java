/*
 * Binds the FAQ detail layout to typed fields for a help button, a guideline, a divider, an icon,
 * a scroll container and question title and description texts. inflate builds the view tree and
 * passes its root to bind. bind requires all seven children, looking them up one by one, and
 * either returns a fully populated binding or throws, naming the first one that is missing.
 * Because the constructor is private, every instance comes through bind, so the public fields are
 * populated whenever an instance exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentFaqDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnHelpCenter;

  @NonNull
  public final Guideline centerGuide;

  /**
   * Typed as plain View, so any view class carrying the divider ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconPanda;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView txtQuestionDesc;

  @NonNull
  public final TextView txtQuestionTitle;

  private FragmentFaqDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnHelpCenter, @NonNull Guideline centerGuide,
      @NonNull View divider, @NonNull ImageView iconPanda,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView txtQuestionDesc,
      @NonNull TextView txtQuestionTitle) {
    this.rootView = rootView;
    this.btnHelpCenter = btnHelpCenter;
    this.centerGuide = centerGuide;
    this.divider = divider;
    this.iconPanda = iconPanda;
    this.scrollContainer = scrollContainer;
    this.txtQuestionDesc = txtQuestionDesc;
    this.txtQuestionTitle = txtQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. Attaching is done afterwards and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_faq_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order btnHelpCenter, centerGuide, divider, iconPanda, scrollContainer,
    // txtQuestionDesc, txtQuestionTitle. Each ID is written to id before its search, so a break
    // leaves id naming the first failure.
    missingId: {
      id = R.id.btnHelpCenter;
      AppCompatButton btnHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpCenter == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconPanda;
      ImageView iconPanda = ViewBindings.findChildViewById(rootView, id);
      if (iconPanda == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      // The question texts are looked up in the root's subtree like every other field. Whether
      // they sit inside this scroll container depends on the layout, not on this code.
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.txtQuestionDesc;
      TextView txtQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionDesc == null) {
        break missingId;
      }

      id = R.id.txtQuestionTitle;
      TextView txtQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentFaqDetailsBinding((ConstraintLayout) rootView, btnHelpCenter, centerGuide,
          divider, iconPanda, scrollContainer, txtQuestionDesc, txtQuestionTitle);
    }
    // Turns the stored ID into a readable name. For example, if the icon lookup returns null after
    // the first three succeed, the message ends in "id/iconPanda".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
