/*
 * Binds the five required children of the start-tutorial layout, under a ConstraintLayout root, to
 * typed public fields. The inflate overloads inflate the layout, attach it to the parent only on
 * request, and pass the root to bind. bind checks each id in order and throws a
 * NullPointerException naming the first missing view, so a returned binding always has every field
 * set.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentStartTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatTextView btnStartTutorial;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline toolbarGuide;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the views that bind has already found; it does no lookups or checks itself.
   */
  private FragmentStartTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSkip, @NonNull AppCompatTextView btnStartTutorial,
      @NonNull AppCompatTextView title, @NonNull Guideline toolbarGuide,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnStartTutorial = btnStartTutorial;
    this.title = title;
    this.toolbarGuide = toolbarGuide;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call; attaching is handled separately so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_start_tutorial, parent, false);
    // parent cannot be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a break leaves it naming the first missing child; if
    // toolbar_guide were absent, the message would name toolbar_guide and toolbar_title would not
    // be searched.
    missingId: {
      id = R.id.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_start_tutorial;
      AppCompatTextView btnStartTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTutorial == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_guide;
      Guideline toolbarGuide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuide == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentStartTutorialBinding((ConstraintLayout) rootView, btnSkip, btnStartTutorial,
          title, toolbarGuide, toolbarTitle);
    }
    // Resolves the leftover numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
