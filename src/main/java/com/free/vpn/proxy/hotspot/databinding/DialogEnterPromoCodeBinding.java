/*
 * Wraps the promo-code dialog layout in an object that holds typed references to its nine
 * children: the apply and close controls, the code field and its container, the title texts and
 * the progress views. Callers go through inflate, which inflates the dialog_enter_promo_code
 * layout and always calls bind, or call bind on a root they already have. bind checks the children
 * in a fixed order and stops at the first absent ID with an exception that names it. Only when all
 * nine are present does the private constructor build the instance.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.TextInputContainerLayout;
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.PinEntryEditText;

public final class DialogEnterPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ProgressBar progress;

  /**
   * A ConstraintLayout Group does not draw anything itself; setting its visibility applies to the
   * views it references, so this one field can show or hide several views at once.
   */
  @NonNull
  public final Group progressGroup;

  /**
   * Typed as a plain View because the binding uses only its identity and visibility, not any
   * subclass behaviour.
   */
  @NonNull
  public final View progressOverlay;

  @NonNull
  public final PinEntryEditText promoCodeField;

  @NonNull
  public final TextInputContainerLayout promoCodeLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, which passes a non-null, already checked view for every argument.
   */
  private DialogEnterPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnApply, @NonNull AppCompatImageView btnClose,
      @NonNull ProgressBar progress, @NonNull Group progressGroup, @NonNull View progressOverlay,
      @NonNull PinEntryEditText promoCodeField,
      @NonNull TextInputContainerLayout promoCodeLayout, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.progress = progress;
    this.progressGroup = progressGroup;
    this.progressOverlay = progressOverlay;
    this.promoCodeField = promoCodeField;
    this.promoCodeLayout = promoCodeLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself when attachToParent is true. That
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPromoCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The resource IDs progress_group and progress_overlay use underscores, while the matching
      // fields are camelCase. Renaming either ID in the layout means changing these lookups as
      // well.
      id = R.id.progress_group;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.promoCodeField;
      PinEntryEditText promoCodeField = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeField == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      TextInputContainerLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root of dialog_enter_promo_code must be a ConstraintLayout for this cast to succeed.
      return new DialogEnterPromoCodeBinding((ConstraintLayout) rootView, btnApply, btnClose,
          progress, progressGroup, progressOverlay, promoCodeField, promoCodeLayout, subtitle,
          title);
    }
    // Reached only through a break, with id set to the lookup that returned null. For example, a
    // layout without the subtitle child fails here after passing seven lookups, and the message
    // names subtitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
