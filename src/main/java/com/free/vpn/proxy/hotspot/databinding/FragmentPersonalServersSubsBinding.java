/*
 * Wraps the views of the personal-servers subscription layout in typed final fields, so a screen
 * can reach its plan, country and payment lists, price labels and buy button without repeated
 * lookups. The inflate overloads turn the layout resource into a view tree and hand its root to
 * bind. bind finds each child by id and throws a NullPointerException naming the first absent one;
 * otherwise it builds the instance through the private constructor. The root must be a ScrollView,
 * and getRoot returns that same object so the caller can place it in a window or fragment.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentPersonalServersSubsBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView amountTitle;

  @NonNull
  public final AppCompatTextView amountValue;

  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final RecyclerView payMethods;

  @NonNull
  public final AppCompatTextView planDescription;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final AppCompatTextView titleChooseCountry;

  @NonNull
  public final AppCompatTextView titleChoosePlan;

  @NonNull
  public final AppCompatTextView titleSelectPayment;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private FragmentPersonalServersSubsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView amountTitle, @NonNull AppCompatTextView amountValue,
      @NonNull AppCompatTextView btnBuy, @NonNull ConstraintLayout contentRoot,
      @NonNull RecyclerView countryList, @NonNull RecyclerView payMethods,
      @NonNull AppCompatTextView planDescription, @NonNull RecyclerView planList,
      @NonNull AppCompatTextView titleChooseCountry, @NonNull AppCompatTextView titleChoosePlan,
      @NonNull AppCompatTextView titleSelectPayment) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.amountValue = amountValue;
    this.btnBuy = btnBuy;
    this.contentRoot = contentRoot;
    this.countryList = countryList;
    this.payMethods = payMethods;
    this.planDescription = planDescription;
    this.planList = planList;
    this.titleChooseCountry = titleChooseCountry;
    this.titleChoosePlan = titleChoosePlan;
    this.titleSelectPayment = titleSelectPayment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalServersSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalServersSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left to the explicit addView below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_personal_servers_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalServersSubsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // came back null. For example, if amount_title is found but amount_value is not, id holds
    // R.id.amount_value, the lookups after it are skipped, and the message below reports that
    // resource name.
    missingId: {
      id = R.id.amount_title;
      AppCompatTextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_value;
      AppCompatTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.pay_methods;
      RecyclerView payMethods = ViewBindings.findChildViewById(rootView, id);
      if (payMethods == null) {
        break missingId;
      }

      id = R.id.plan_description;
      AppCompatTextView planDescription = ViewBindings.findChildViewById(rootView, id);
      if (planDescription == null) {
        break missingId;
      }

      id = R.id.plan_list;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.title_choose_country;
      AppCompatTextView titleChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (titleChooseCountry == null) {
        break missingId;
      }

      id = R.id.title_choose_plan;
      AppCompatTextView titleChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (titleChoosePlan == null) {
        break missingId;
      }

      id = R.id.title_select_payment;
      AppCompatTextView titleSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectPayment == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ScrollView.
      return new FragmentPersonalServersSubsBinding((ScrollView) rootView, amountTitle, amountValue,
          btnBuy, contentRoot, countryList, payMethods, planDescription, planList,
          titleChooseCountry, titleChoosePlan, titleSelectPayment);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. This line runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
