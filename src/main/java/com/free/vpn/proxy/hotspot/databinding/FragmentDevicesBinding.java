/*
 * Binds the devices layout to a list, an empty-state text and a count text, all exposed as
 * non-null fields. inflate builds the view tree and delegates to bind. bind confirms that each
 * child exists and either returns the populated binding or throws, naming the missing ID.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final AppCompatTextView emptyPlaceholder;

  @NonNull
  public final AppCompatTextView tvDeviceCount;

  private FragmentDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView devicesList, @NonNull AppCompatTextView emptyPlaceholder,
      @NonNull AppCompatTextView tvDeviceCount) {
    this.rootView = rootView;
    this.devicesList = devicesList;
    this.emptyPlaceholder = emptyPlaceholder;
    this.tvDeviceCount = tvDeviceCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached during inflation. Attachment
    // happens below only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    int id;
    // The search order is devices_list, empty_placeholder, tvDeviceCount. Writing each ID into id
    // before its lookup means a break leaves the failing ID available for the message.
    missingId: {
      id = R.id.devices_list;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.empty_placeholder;
      // Android resource IDs are shared across the whole app, so this is the same ID constant the
      // chat binding uses. The search is limited to rootView, so it finds this layout's own view.
      AppCompatTextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvDeviceCount;
      AppCompatTextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new FragmentDevicesBinding((ConstraintLayout) rootView, devicesList, emptyPlaceholder,
          tvDeviceCount);
    }
    // Converts the failing numeric ID into its resource name, so the exception names the view, for
    // example one ending in "id/tvDeviceCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
