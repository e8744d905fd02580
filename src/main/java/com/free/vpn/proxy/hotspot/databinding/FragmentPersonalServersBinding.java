/*
 * Binds the fragment_personal_servers layout, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView of servers. The inflate overloads build the tree and call bind. bind takes the root
 * by cast and finds only the list by id. getRoot and refreshLayout return the same object.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentPersonalServersBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView serversList;

    @NonNull
    public static FragmentPersonalServersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the refresh layout gets no container layout parameters and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalServersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters; attaching is done below, only when requested,
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_personal_servers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    private FragmentPersonalServersBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView serversList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.serversList = serversList;
    }

    @NonNull
    public static FragmentPersonalServersBinding bind(@NonNull View rootView) {
        // The root view itself serves as the refresh layout.
        int id;
        missingId: {
            // The root is cast rather than looked up, so a layout whose root is not a
            // SwipeRefreshLayout throws ClassCastException here, before any id check.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.servers_list;
            // servers_list is the only id searched, so it is the only name the exception below can
            // report.
            RecyclerView serversList = ViewBindings.findChildViewById(rootView, id);
            if (serversList == null) {
                break missingId;
            }

            // The same root object fills both rootView and refreshLayout.
            return new FragmentPersonalServersBinding((SwipeRefreshLayout) rootView, refreshLayout,
                    serversList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
