/*
 * Gives typed access to the views of the fragment_test_page_offer layout, including two Group
 * helpers, six CardView tiles and a BoostStateView. inflate creates the tree from that layout and
 * hands the root to bind, which can also be used on a tree inflated elsewhere. bind resolves
 * thirteen ids one after another. It either builds the instance through the private constructor or
 * throws a NullPointerException naming the first absent id, so all public fields of a returned
 * binding are non-null.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView;

public final class FragmentTestPageOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * buttonsGroup and cardsGroup are ConstraintLayout Group helpers. They are not parents of the
   * views they control, but their visibility is applied to each referenced view.
   */
  @NonNull
  public final Group buttonsGroup;

  @NonNull
  public final Group cardsGroup;

  @NonNull
  public final TextView chooseSiteHint;

  @NonNull
  public final CardView fbCard;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CardView instagramCard;

  @NonNull
  public final CardView netflixCard;

  @NonNull
  public final CardView phCard;

  @NonNull
  public final BoostStateView stateView;

  @NonNull
  public final CardView twitterCard;

  @NonNull
  public final CardView youtubeCard;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private FragmentTestPageOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnLogin,
      @NonNull Group buttonsGroup, @NonNull Group cardsGroup, @NonNull TextView chooseSiteHint,
      @NonNull CardView fbCard, @NonNull TextView hint, @NonNull CardView instagramCard,
      @NonNull CardView netflixCard, @NonNull CardView phCard, @NonNull BoostStateView stateView,
      @NonNull CardView twitterCard, @NonNull CardView youtubeCard) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLogin = btnLogin;
    this.buttonsGroup = buttonsGroup;
    this.cardsGroup = cardsGroup;
    this.chooseSiteHint = chooseSiteHint;
    this.fbCard = fbCard;
    this.hint = hint;
    this.instagramCard = instagramCard;
    this.netflixCard = netflixCard;
    this.phCard = phCard;
    this.stateView = stateView;
    this.twitterCard = twitterCard;
    this.youtubeCard = youtubeCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestPageOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout parameters from a container,
    // so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestPageOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so inflate returns the layout root itself rather than the
    // parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_page_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestPageOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the
    // exception code. Because id was set just before that lookup, it still holds the failing id.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.buttonsGroup;
      Group buttonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGroup == null) {
        break missingId;
      }

      id = R.id.cardsGroup;
      Group cardsGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardsGroup == null) {
        break missingId;
      }

      id = R.id.chooseSiteHint;
      TextView chooseSiteHint = ViewBindings.findChildViewById(rootView, id);
      if (chooseSiteHint == null) {
        break missingId;
      }

      id = R.id.fbCard;
      CardView fbCard = ViewBindings.findChildViewById(rootView, id);
      if (fbCard == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.instagramCard;
      CardView instagramCard = ViewBindings.findChildViewById(rootView, id);
      if (instagramCard == null) {
        break missingId;
      }

      id = R.id.netflixCard;
      CardView netflixCard = ViewBindings.findChildViewById(rootView, id);
      if (netflixCard == null) {
        break missingId;
      }

      id = R.id.phCard;
      CardView phCard = ViewBindings.findChildViewById(rootView, id);
      if (phCard == null) {
        break missingId;
      }

      id = R.id.stateView;
      // The generic lookup result is cast to BoostStateView on assignment, so a different view
      // type under this id throws ClassCastException rather than the missing-view error.
      BoostStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.twitterCard;
      CardView twitterCard = ViewBindings.findChildViewById(rootView, id);
      if (twitterCard == null) {
        break missingId;
      }

      id = R.id.youtubeCard;
      CardView youtubeCard = ViewBindings.findChildViewById(rootView, id);
      if (youtubeCard == null) {
        break missingId;
      }

      return new FragmentTestPageOfferBinding((ConstraintLayout) rootView, btnAction, btnLogin,
          buttonsGroup, cardsGroup, chooseSiteHint, fbCard, hint, instagramCard, netflixCard,
          phCard, stateView, twitterCard, youtubeCard);
    }
    // The message carries the resource name rather than the number. For example, if fbCard and
    // hint are both absent, the search stops at fbCard after five successful lookups, so only
    // fbCard's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
