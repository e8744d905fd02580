/*
 * Binds the fragment_trial_activated layout to typed fields: a button, two image views, a plain
 * background View and five text views. inflate builds the tree from that layout and passes the
 * root to bind. bind finds the nine required child views in order and returns an instance only
 * when all of them exist; otherwise it throws a NullPointerException with the name of the first
 * missing id.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentTrialActivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton connectButton;

  @NonNull
  public final AppCompatImageView imgHello;

  /**
   * Declared as a plain View, so only View methods are available without a cast, and the lookup
   * accepts whatever view type carries this id.
   */
  @NonNull
  public final View noteBg;

  @NonNull
  public final AppCompatTextView noteDesc;

  @NonNull
  public final AppCompatImageView noteIcon;

  @NonNull
  public final AppCompatTextView noteTitle;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  private FragmentTrialActivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton connectButton, @NonNull AppCompatImageView imgHello,
      @NonNull View noteBg, @NonNull AppCompatTextView noteDesc,
      @NonNull AppCompatImageView noteIcon, @NonNull AppCompatTextView noteTitle,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.imgHello = imgHello;
    this.noteBg = noteBg;
    this.noteDesc = noteDesc;
    this.noteIcon = noteIcon;
    this.noteTitle = noteTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. The parent
    // still supplies layout parameters, and attaching is done next by addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trial_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialActivatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks to the code after this block with id still set to that
    // lookup's id, and later lookups are skipped.
    missingId: {
      id = R.id.connectButton;
      AppCompatButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.imgHello;
      AppCompatImageView imgHello = ViewBindings.findChildViewById(rootView, id);
      if (imgHello == null) {
        break missingId;
      }

      id = R.id.noteBg;
      View noteBg = ViewBindings.findChildViewById(rootView, id);
      if (noteBg == null) {
        break missingId;
      }

      id = R.id.noteDesc;
      AppCompatTextView noteDesc = ViewBindings.findChildViewById(rootView, id);
      if (noteDesc == null) {
        break missingId;
      }

      id = R.id.noteIcon;
      AppCompatImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      AppCompatTextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new FragmentTrialActivatedBinding((ConstraintLayout) rootView, connectButton, imgHello,
          noteBg, noteDesc, noteIcon, noteTitle, title1, title2, title3);
    }
    // For example, if only title3 is absent, eight lookups succeed, the ninth breaks out, and the
    // message names R.id.title3 through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
