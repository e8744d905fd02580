/*
 * Exposes the views of the fragment_update_to_vip layout through typed fields, with the infoCard
 * include wrapped in its own ItemUpdateVipCardBinding. inflate builds the tree and hands the root
 * to bind. bind looks up five child ids, treats the root itself as contentRoot, and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentUpdateToVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView btnContinue;

  /**
   * Refers to the same object as rootView, so getRoot() and contentRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ItemUpdateVipCardBinding infoCard;

  @NonNull
  public final RecyclerView payMethods;

  @NonNull
  public final AppCompatTextView tvSelectPayment;

  private FragmentUpdateToVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView btnContinue,
      @NonNull ConstraintLayout contentRoot, @NonNull ItemUpdateVipCardBinding infoCard,
      @NonNull RecyclerView payMethods, @NonNull AppCompatTextView tvSelectPayment) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnContinue = btnContinue;
    this.contentRoot = contentRoot;
    this.infoCard = infoCard;
    this.payMethods = payMethods;
    this.tvSelectPayment = tvSelectPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateToVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateToVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false. addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_to_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateToVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so contentRoot needs no null check
      // and can never be the missing view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.infoCard;
      View infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      // Built as soon as infoCard is found, before payMethods and tvSelectPayment are checked.
      ItemUpdateVipCardBinding binding_infoCard = ItemUpdateVipCardBinding.bind(infoCard);

      id = R.id.payMethods;
      RecyclerView payMethods = ViewBindings.findChildViewById(rootView, id);
      if (payMethods == null) {
        break missingId;
      }

      id = R.id.tvSelectPayment;
      AppCompatTextView tvSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayment == null) {
        break missingId;
      }

      return new FragmentUpdateToVipBinding((ConstraintLayout) rootView, bgImage, btnContinue,
          contentRoot, binding_infoCard, payMethods, tvSelectPayment);
    }
    // For example, a layout lacking payMethods passes the first three lookups and builds the
    // infoCard binding. It then breaks out here with id equal to R.id.payMethods, whose full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
