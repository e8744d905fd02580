/*
 * Wraps the dialog_gpt_try_now_second layout so callers reach its close icon, continue button and
 * title through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which is also the entry point when the view tree already exists. bind resolves every required
 * child and either returns a fully populated instance or throws, so no field is ever left null.
 * getRoot hands back the top ConstraintLayout for use as dialog content.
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

public final class DialogGptTryNowSecondBinding implements ViewBinding {
  /**
   * Same object that was passed to bind. bind casts it to ConstraintLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView title;

  private DialogGptTryNowSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatImageView icClose,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.icClose = icClose;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGptTryNowSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static DialogGptTryNowSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gpt_try_now_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGptTryNowSecondBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null the break leaves it holding
    // the id that failed. For example, a missing ic_close is reported by that name even though
    // btn_continue was found.
    int id;
    missingId: {
      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogGptTryNowSecondBinding((ConstraintLayout) rootView, btnContinue, icClose,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
