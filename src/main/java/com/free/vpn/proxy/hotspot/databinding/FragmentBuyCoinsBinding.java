/*
 * Binds the fragment_buy_coins layout to typed fields: an overlay view, a purchase button, a coin
 * count edit field, a coin seek bar, a price text and a title. inflate creates the tree and defers
 * to bind. bind either returns a fully populated instance, so no field is null afterwards, or
 * throws before any instance exists.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentBuyCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgOverlay;

  @NonNull
  public final AppCompatTextView btnPurchase;

  @NonNull
  public final AppCompatEditText coinsCount;

  @NonNull
  public final AppCompatSeekBar coinsSlider;

  @NonNull
  public final AppCompatTextView currentPrice;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public static FragmentBuyCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root gets no layout params from a container, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_coins, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand rather than by the inflater, so bind always receives the
      // inflated root and never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentBuyCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgOverlay,
      @NonNull AppCompatTextView btnPurchase, @NonNull AppCompatEditText coinsCount,
      @NonNull AppCompatSeekBar coinsSlider, @NonNull AppCompatTextView currentPrice,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgOverlay = bgOverlay;
    this.btnPurchase = btnPurchase;
    this.coinsCount = coinsCount;
    this.coinsSlider = coinsSlider;
    this.currentPrice = currentPrice;
    this.title = title;
  }

  @NonNull
  public static FragmentBuyCoinsBinding bind(@NonNull View rootView) {
    // Labeled block: every null lookup breaks out with id naming that view, skipping construction
    // and falling through to the throw.
    int id;
    missingId: {
      id = R.id.bgOverlay;
      View bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      AppCompatTextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.coinsCount;
      AppCompatEditText coinsCount = ViewBindings.findChildViewById(rootView, id);
      if (coinsCount == null) {
        break missingId;
      }

      id = R.id.coinsSlider;
      AppCompatSeekBar coinsSlider = ViewBindings.findChildViewById(rootView, id);
      if (coinsSlider == null) {
        break missingId;
      }

      id = R.id.currentPrice;
      AppCompatTextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new FragmentBuyCoinsBinding((ConstraintLayout) rootView, bgOverlay, btnPurchase,
          coinsCount, coinsSlider, currentPrice, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name; for example, the message ends
    // with id/coinsSlider when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
