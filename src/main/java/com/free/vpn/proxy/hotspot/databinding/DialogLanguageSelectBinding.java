/*
 * Wraps the dialog_language_select layout inside a CardView, giving typed access to two clickable
 * areas, two images and two titles labelled Cn and Eng. Inflation always goes through bind, which
 * finds each of the six children under the card in turn and builds the binding only when every one
 * exists. A missing child stops binding at once with a NullPointerException carrying that child's
 * resource name, so callers never see a partially filled instance.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so any widget kind placed under btn_cn satisfies the binding; the same
   * holds for btnEng.
   */
  @NonNull
  public final View btnCn;

  @NonNull
  public final View btnEng;

  @NonNull
  public final AppCompatImageView imgCn;

  @NonNull
  public final AppCompatImageView imgEng;

  @NonNull
  public final AppCompatTextView titleCn;

  @NonNull
  public final AppCompatTextView titleEng;

  private DialogLanguageSelectBinding(@NonNull CardView rootView, @NonNull View btnCn,
      @NonNull View btnEng, @NonNull AppCompatImageView imgCn, @NonNull AppCompatImageView imgEng,
      @NonNull AppCompatTextView titleCn, @NonNull AppCompatTextView titleEng) {
    this.rootView = rootView;
    this.btnCn = btnCn;
    this.btnEng = btnEng;
    this.imgCn = imgCn;
    this.imgEng = imgEng;
    this.titleCn = titleCn;
    this.titleEng = titleEng;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached. If attachToParent is true it is added to parent
   * afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, and when a result is null the break carries that id to
    // the error. For example, a layout lacking img_eng fails naming img_eng after btn_cn, btn_eng
    // and img_cn were found.
    int id;
    missingId: {
      id = R.id.btn_cn;
      View btnCn = ViewBindings.findChildViewById(rootView, id);
      if (btnCn == null) {
        break missingId;
      }

      id = R.id.btn_eng;
      View btnEng = ViewBindings.findChildViewById(rootView, id);
      if (btnEng == null) {
        break missingId;
      }

      id = R.id.img_cn;
      AppCompatImageView imgCn = ViewBindings.findChildViewById(rootView, id);
      if (imgCn == null) {
        break missingId;
      }

      id = R.id.img_eng;
      AppCompatImageView imgEng = ViewBindings.findChildViewById(rootView, id);
      if (imgEng == null) {
        break missingId;
      }

      id = R.id.title_cn;
      AppCompatTextView titleCn = ViewBindings.findChildViewById(rootView, id);
      if (titleCn == null) {
        break missingId;
      }

      id = R.id.title_eng;
      AppCompatTextView titleEng = ViewBindings.findChildViewById(rootView, id);
      if (titleEng == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast with ClassCastException.
      return new DialogLanguageSelectBinding((CardView) rootView, btnCn, btnEng, imgCn, imgEng,
          titleCn, titleEng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
