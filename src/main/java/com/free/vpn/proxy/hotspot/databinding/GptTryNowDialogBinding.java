/*
 * Holds typed references to the views of the gpt_try_now_dialog layout, whose root is a
 * MaterialCardView. inflate builds the tree and passes it to bind, which checks each child view by
 * id and builds the binding only when all are present. The root is exposed twice, through getRoot
 * and through the dialogRoot field, and both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class GptTryNowDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView description;

  /**
   * The same object as the root returned by getRoot. bind takes it from the root by a cast, not by
   * an id lookup.
   */
  @NonNull
  public final MaterialCardView dialogRoot;

  @NonNull
  public final AppCompatTextView hint1;

  @NonNull
  public final AppCompatTextView hint2;

  @NonNull
  public final AppCompatTextView hint3;

  @NonNull
  public final AppCompatTextView hint4;

  @NonNull
  public final AppCompatTextView hint5;

  /**
   * A ConstraintLayout Flow helper. bind requires it to be present, just like the hint text views.
   */
  @NonNull
  public final Flow hintsFlow;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topDialogBg;

  @NonNull
  public final AppCompatTextView tryNowBtn;

  private GptTryNowDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView description,
      @NonNull MaterialCardView dialogRoot, @NonNull AppCompatTextView hint1,
      @NonNull AppCompatTextView hint2, @NonNull AppCompatTextView hint3,
      @NonNull AppCompatTextView hint4, @NonNull AppCompatTextView hint5, @NonNull Flow hintsFlow,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView topDialogBg, @NonNull AppCompatTextView tryNowBtn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.description = description;
    this.dialogRoot = dialogRoot;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.hint5 = hint5;
    this.hintsFlow = hintsFlow;
    this.subtitle = subtitle;
    this.title = title;
    this.topDialogBg = topDialogBg;
    this.tryNowBtn = tryNowBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GptTryNowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GptTryNowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root, not parent, for bind. When
    // attachToParent is true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.gpt_try_now_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the child views in field order, searching only below rootView, and throws a
   * NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static GptTryNowDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // dialogRoot is the root itself, which findChildViewById would not return because it
      // searches only below the given view, so a cast is used instead. This cast runs before the
      // hint lookups, so a root that is not a MaterialCardView fails here with a
      // ClassCastException, even if later views are also missing.
      MaterialCardView dialogRoot = (MaterialCardView) rootView;

      id = R.id.hint1;
      AppCompatTextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      AppCompatTextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint3;
      AppCompatTextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.hint4;
      AppCompatTextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      id = R.id.hint5;
      AppCompatTextView hint5 = ViewBindings.findChildViewById(rootView, id);
      if (hint5 == null) {
        break missingId;
      }

      id = R.id.hintsFlow;
      Flow hintsFlow = ViewBindings.findChildViewById(rootView, id);
      if (hintsFlow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDialogBg;
      AppCompatImageView topDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (topDialogBg == null) {
        break missingId;
      }

      id = R.id.tryNowBtn;
      AppCompatTextView tryNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryNowBtn == null) {
        break missingId;
      }

      // rootView is cast a second time here, and this cast cannot fail once the cast above has
      // passed.
      return new GptTryNowDialogBinding((MaterialCardView) rootView, btnClose, description,
          dialogRoot, hint1, hint2, hint3, hint4, hint5, hintsFlow, subtitle, title, topDialogBg,
          tryNowBtn);
    }
    // For instance, a layout that lacks hint4 gets through btnClose, description and hint1 to
    // hint3, then leaves id at R.id.hint4. The message then ends with a name like
    // package:id/hint4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
