/*
 * Binds the FAQ list item, with seven child views covering a question, its answer, a drop-down
 * control and two option texts. inflate builds the tree from R.layout.item_faq and hands the root
 * to bind. bind looks the ids up in the order shown and fills the final fields only after every
 * lookup succeeds. A missing id stops the lookup, and the exception names that id.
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

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView answer;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Declared as plain View, so the layout may use any view type for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View dropDownButton;

  @NonNull
  public final AppCompatImageView dropDownImage;

  @NonNull
  public final AppCompatTextView mainOption;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatTextView secondaryOption;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView answer,
      @NonNull ConstraintLayout content, @NonNull View dropDownButton,
      @NonNull AppCompatImageView dropDownImage, @NonNull AppCompatTextView mainOption,
      @NonNull AppCompatTextView question, @NonNull AppCompatTextView secondaryOption) {
    this.rootView = rootView;
    this.answer = answer;
    this.content = content;
    this.dropDownButton = dropDownButton;
    this.dropDownImage = dropDownImage;
    this.mainOption = mainOption;
    this.question = question;
    this.secondaryOption = secondaryOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams; the caller sets them when
    // adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row rather than the parent, which is
    // the tree bind must search.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below reports the exact id that failed.
    int id;
    // If both question and answer were missing, answer is reported, because it is checked first.
    missingId: {
      id = R.id.answer;
      AppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dropDownButton;
      View dropDownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropDownButton == null) {
        break missingId;
      }

      id = R.id.dropDownImage;
      AppCompatImageView dropDownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImage == null) {
        break missingId;
      }

      id = R.id.mainOption;
      AppCompatTextView mainOption = ViewBindings.findChildViewById(rootView, id);
      if (mainOption == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.secondaryOption;
      AppCompatTextView secondaryOption = ViewBindings.findChildViewById(rootView, id);
      if (secondaryOption == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new ItemFaqBinding((ConstraintLayout) rootView, answer, content, dropDownButton,
          dropDownImage, mainOption, question, secondaryOption);
    }
    // Builds the message from the resource entry name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
