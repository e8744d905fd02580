/*
 * Binds the city server list layout, whose root is itself a pull-to-refresh container, to typed
 * fields for a flag image, a server list and three text views. inflate builds the view tree and
 * hands it to bind. bind checks each required child in a fixed order and throws, naming the
 * resource of the first one that is missing. The refresh layout is never looked up by ID: it is
 * the root, so rootView and refreshLayout point to the same object, and getRoot returns it typed
 * as SwipeRefreshLayout.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentCityServersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectedFlag;

  /**
   * Always the same instance as rootView, because bind assigns it from the root instead of
   * searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView serversList;

  @NonNull
  public final AppCompatTextView txtCitiesTitle;

  @NonNull
  public final AppCompatTextView txtLocationsCount;

  @NonNull
  public final AppCompatTextView txtSelectedCountry;

  private FragmentCityServersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivSelectedFlag, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView serversList, @NonNull AppCompatTextView txtCitiesTitle,
      @NonNull AppCompatTextView txtLocationsCount,
      @NonNull AppCompatTextView txtSelectedCountry) {
    this.rootView = rootView;
    this.ivSelectedFlag = ivSelectedFlag;
    this.refreshLayout = refreshLayout;
    this.serversList = serversList;
    this.txtCitiesTitle = txtCitiesTitle;
    this.txtLocationsCount = txtLocationsCount;
    this.txtSelectedCountry = txtSelectedCountry;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityServersBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivSelectedFlag, servers_list, txtCitiesTitle, txtLocationsCount,
    // txtSelectedCountry. Because id is updated before each search, it names the failing view when
    // the block is exited early.
    missingId: {
      id = R.id.ivSelectedFlag;
      AppCompatImageView ivSelectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFlag == null) {
        break missingId;
      }

      // The root is cast directly without a null check, because it is the method argument itself.
      // The cast throws ClassCastException if the layout's top element is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.servers_list;
      RecyclerView serversList = ViewBindings.findChildViewById(rootView, id);
      if (serversList == null) {
        break missingId;
      }

      id = R.id.txtCitiesTitle;
      AppCompatTextView txtCitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCitiesTitle == null) {
        break missingId;
      }

      id = R.id.txtLocationsCount;
      AppCompatTextView txtLocationsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationsCount == null) {
        break missingId;
      }

      id = R.id.txtSelectedCountry;
      AppCompatTextView txtSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedCountry == null) {
        break missingId;
      }

      return new FragmentCityServersBinding((SwipeRefreshLayout) rootView, ivSelectedFlag,
          refreshLayout, serversList, txtCitiesTitle, txtLocationsCount, txtSelectedCountry);
    }
    // id still holds the ID that failed. For example, if the flag, list and title lookups succeed
    // but the count view is absent, the message ends in "id/txtLocationsCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
