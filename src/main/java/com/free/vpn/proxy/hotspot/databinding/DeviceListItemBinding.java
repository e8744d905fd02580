/*
 * Binds the device_list_item layout, a CardView holding six text views arranged as title and value
 * pairs for creation, device type and name. inflate builds the card and hands it to bind, which
 * resolves the six IDs in that pair order. It either returns a binding with all fields set or
 * throws a NullPointerException naming the first missing ID.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DeviceListItemBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout must start with one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Title and value fields come in pairs, and neither member is optional: removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView createdTitle;

  @NonNull
  public final TextView createdValue;

  @NonNull
  public final TextView deviceTypeTitle;

  @NonNull
  public final TextView deviceTypeValue;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  private DeviceListItemBinding(@NonNull CardView rootView, @NonNull TextView createdTitle,
      @NonNull TextView createdValue, @NonNull TextView deviceTypeTitle,
      @NonNull TextView deviceTypeValue, @NonNull TextView nameTitle, @NonNull TextView nameValue) {
    this.rootView = rootView;
    this.createdTitle = createdTitle;
    this.createdValue = createdValue;
    this.deviceTypeTitle = deviceTypeTitle;
    this.deviceTypeValue = deviceTypeValue;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the card itself. When attachToParent is true it is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the error: with name_title and name_value both absent but the rest
      // present, the message names name_title, because the block exits at the first null.
      id = R.id.created_title;
      TextView createdTitle = ViewBindings.findChildViewById(rootView, id);
      if (createdTitle == null) {
        break missingId;
      }

      id = R.id.created_value;
      TextView createdValue = ViewBindings.findChildViewById(rootView, id);
      if (createdValue == null) {
        break missingId;
      }

      id = R.id.device_type_title;
      TextView deviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTitle == null) {
        break missingId;
      }

      id = R.id.device_type_value;
      TextView deviceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeValue == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      return new DeviceListItemBinding((CardView) rootView, createdTitle, createdValue,
          deviceTypeTitle, deviceTypeValue, nameTitle, nameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix joined to the resource name, for example the prefix
    // followed by the package-qualified name of created_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
