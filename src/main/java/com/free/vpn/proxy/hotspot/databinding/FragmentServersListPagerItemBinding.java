/*
 * Binds the fragment_servers_list_pager_item layout, whose root view is itself a RecyclerView, so
 * no child lookup is needed. bind casts that root and exposes the same object twice, as getRoot()
 * and as serversList.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentServersListPagerItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView serversList;

  private FragmentServersListPagerItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView serversList) {
    this.rootView = rootView;
    this.serversList = serversList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    // Narrows the return type to RecyclerView, so callers get the list without casting.
    return rootView;
  }

  @NonNull
  public static FragmentServersListPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServersListPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RecyclerView root; the parent is added to
    // explicitly below when requested.
    View root = inflater.inflate(R.layout.fragment_servers_list_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServersListPagerItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, which throws ClassCastException if the view passed in is not a
    // RecyclerView.
    RecyclerView serversList = (RecyclerView) rootView;

    // rootView and serversList end up pointing at the same RecyclerView instance.
    return new FragmentServersListPagerItemBinding((RecyclerView) rootView, serversList);
  }
}
