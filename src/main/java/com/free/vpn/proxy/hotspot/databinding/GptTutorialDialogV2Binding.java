/*
 * Binds the tutorial dialog's views. inflate builds the layout and passes its root to bind. bind
 * finds the continue button, the page indicator, the ViewPager2 and the skip button by id, and
 * throws if any of them is absent. The returned object keeps those four views and the root as
 * fields, and getRoot gives the dialog its content view.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.rd.PageIndicatorView;

import com.free.vpn.proxy.hotspot.R;

/**
 * View binding for R.layout.gpt_tutorial_dialog_v2: the chat assistant tutorial pages with skip and continue.
 */
public final class GptTutorialDialogV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatTextView skipButton;

  private GptTutorialDialogV2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView continueButton, @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager2 pager, @NonNull AppCompatTextView skipButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GptTutorialDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GptTutorialDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent. Attaching is left
    // to the step below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gpt_tutorial_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GptTutorialDialogV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if only pager is absent, the exception names pager after continueButton
    // and pageIndicatorView were found.
    missingId: {
      id = R.id.continueButton;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded, so every field is non-null as
      // annotated. The cast assumes the layout's root is a ConstraintLayout.
      return new GptTutorialDialogV2Binding((ConstraintLayout) rootView, continueButton, pageIndicatorView, pager, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
