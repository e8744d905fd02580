/*
 * Binds the tutorial overlay layout to typed references: a ConstraintLayout root holding a custom
 * CanvasView, a Flow helper called bubble, pointer and top and bottom tail images, title and
 * description texts, next and skip texts, a guideline and a clickable zone view. Both inflate
 * overloads build the tree from R.layout.tutorial_overlay and pass it to bind. bind resolves
 * eleven ids in declaration order and throws on the first one absent. Every field is required, so
 * a caller holding a TutorialOverlayBinding can use each reference without a null check.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.CanvasView;

public final class TutorialOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomTail;

  /**
   * bubble is a Flow, a ConstraintLayout helper that is itself a view, so it is found by id and
   * must exist like any regular child.
   */
  @NonNull
  public final Flow bubble;

  /**
   * canvas has the app's own CanvasView type; the view with this id must be a CanvasView or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CanvasView canvas;

  /**
   * clickableZone is held as a plain View, so listeners or bounds are set through View methods.
   */
  @NonNull
  public final View clickableZone;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Guideline guide;

  /**
   * nextButton and skipButton are AppCompatTextView instances, not Button instances, so they react
   * to clicks only where a listener is attached.
   */
  @NonNull
  public final AppCompatTextView nextButton;

  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topTail;

  @NonNull
  public final AppCompatImageView tutorialPointer;

  private TutorialOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomTail, @NonNull Flow bubble, @NonNull CanvasView canvas,
      @NonNull View clickableZone, @NonNull AppCompatTextView description, @NonNull Guideline guide,
      @NonNull AppCompatTextView nextButton, @NonNull AppCompatTextView skipButton,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView topTail,
      @NonNull AppCompatImageView tutorialPointer) {
    this.rootView = rootView;
    this.bottomTail = bottomTail;
    this.bubble = bubble;
    this.canvas = canvas;
    this.clickableZone = clickableZone;
    this.description = description;
    this.guide = guide;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.title = title;
    this.topTail = topTail;
    this.tutorialPointer = tutorialPointer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the overlay stays detached until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, serves only for layout parameters at this point; attaching is handled by
    // the flag check below.
    View root = inflater.inflate(R.layout.tutorial_overlay, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup and left unchanged on break, so the code after the block can
    // name the failing view; if only tutorial_pointer is absent, all ten earlier lookups run and
    // the message names tutorial_pointer.
    missingId: {
      id = R.id.bottom_tail;
      AppCompatImageView bottomTail = ViewBindings.findChildViewById(rootView, id);
      if (bottomTail == null) {
        break missingId;
      }

      id = R.id.bubble;
      Flow bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.canvas;
      CanvasView canvas = ViewBindings.findChildViewById(rootView, id);
      if (canvas == null) {
        break missingId;
      }

      id = R.id.clickable_zone;
      View clickableZone = ViewBindings.findChildViewById(rootView, id);
      if (clickableZone == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The title id is shared with other layouts in this package, which is fine because the
      // search stays inside this rootView.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_tail;
      AppCompatImageView topTail = ViewBindings.findChildViewById(rootView, id);
      if (topTail == null) {
        break missingId;
      }

      id = R.id.tutorial_pointer;
      AppCompatImageView tutorialPointer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPointer == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all eleven children were found, and it
      // fails if the root is of another class.
      return new TutorialOverlayBinding((ConstraintLayout) rootView, bottomTail, bubble, canvas,
          clickableZone, description, guide, nextButton, skipButton, title, topTail,
          tutorialPointer);
    }
    // getResourceName gives the readable name for the remembered id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
