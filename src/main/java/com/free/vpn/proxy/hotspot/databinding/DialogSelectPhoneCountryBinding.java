/*
 * Binds the dialog_select_phone_country layout: a CardView root containing a login-email text
 * view, a RecyclerView for the country list, a loading overlay FrameLayout and a search edit text.
 * inflate creates the tree and delegates to bind, which requires all four children and throws
 * naming the first one absent. The binding only stores references; it sets no adapters, listeners
 * or visibility.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogSelectPhoneCountryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnLoginEmail;

  /**
   * Only the view is bound here; no adapter or layout manager is attached.
   */
  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final AppCompatEditText searchText;

  /**
   * Private constructor; bind is its only caller.
   */
  private DialogSelectPhoneCountryBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnLoginEmail, @NonNull RecyclerView countryList,
      @NonNull FrameLayout loadingOverlay, @NonNull AppCompatEditText searchText) {
    this.rootView = rootView;
    this.btnLoginEmail = btnLoginEmail;
    this.countryList = countryList;
    this.loadingOverlay = loadingOverlay;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhoneCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhoneCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the card as the returned root; a given parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.dialog_select_phone_country, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhoneCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // On a miss, id still holds the failing id. For example, with countryList absent, id is
    // R.id.countryList, and loadingOverlay and search_text are never checked.
    missingId: {
      id = R.id.btnLoginEmail;
      AppCompatTextView btnLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginEmail == null) {
        break missingId;
      }

      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.search_text;
      AppCompatEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new DialogSelectPhoneCountryBinding((CardView) rootView, btnLoginEmail, countryList,
          loadingOverlay, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
