/*
 * Holds typed references to the nine child views of the assistant chat row, so callers can reach
 * them without repeated lookups. Either inflate overload builds the tree from
 * R.layout.item_chat_text_assistant and passes it to bind; a tree that is already built can go to
 * bind directly. bind resolves the ids in a fixed order and constructs the object only when all of
 * them are found, otherwise it throws for the first id that is missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.proxy.hotspot.R;

public final class ItemChatTextAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView assistantName;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView icAvatar;

  @NonNull
  public final AppCompatImageView icError;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final Guideline verticalGuide;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private ItemChatTextAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView assistantName, @NonNull ConstraintLayout bg,
      @NonNull AppCompatTextView date, @NonNull AppCompatImageView icAvatar,
      @NonNull AppCompatImageView icError, @NonNull LottieAnimationView loadingAnim,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView tvMessage,
      @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.assistantName = assistantName;
    this.bg = bg;
    this.date = date;
    this.icAvatar = icAvatar;
    this.icError = icError;
    this.loadingAnim = loadingAnim;
    this.time = time;
    this.tvMessage = tvMessage;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent to build LayoutParams from,
    // so the caller must supply params when it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes the root's LayoutParams, and
    // attaching is done by hand below. Otherwise inflate would return the parent, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.item_chat_text_assistant, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextAssistantBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the missing
    // view.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw.
    missingId: {
      id = R.id.assistantName;
      AppCompatTextView assistantName = ViewBindings.findChildViewById(rootView, id);
      if (assistantName == null) {
        break missingId;
      }

      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icAvatar;
      AppCompatImageView icAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.icError;
      AppCompatImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.loadingAnim;
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.verticalGuide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemChatTextAssistantBinding((ConstraintLayout) rootView, assistantName, bg, date,
          icAvatar, icError, loadingAnim, time, tvMessage, verticalGuide);
    }
    // getResourceName turns the numeric id into its package:type/entry name; a missing time view,
    // for example, is reported by a name ending in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
