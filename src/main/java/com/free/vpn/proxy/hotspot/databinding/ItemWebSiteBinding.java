/*
 * Wraps the views of the item_web_site layout in typed fields, so callers reach the delete, edit
 * and save icons, the logo, the editable title and a Flow helper without repeated lookups. Both
 * inflate methods inflate the layout detached, may add it to the parent, and then pass the new
 * root to bind. bind looks up each child by ID in a fixed order and builds the binding. The first
 * child it cannot find ends the lookup with a NullPointerException naming that ID.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class ItemWebSiteBinding implements ViewBinding {
  /**
   * bind passes this field and the public root field the same cast object, so both refer to the
   * layout's top ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Despite its name, this is the Flow child with ID rootView, not the layout root that getRoot
   * returns.
   */
  @NonNull
  public final Flow rootView;

  @NonNull
  public final AppCompatImageView siteLogo;

  @NonNull
  public final AppCompatEditText siteTitle;

  private ItemWebSiteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnEdit,
      @NonNull AppCompatImageView btnSave, @NonNull ConstraintLayout root, @NonNull Flow rootView,
      @NonNull AppCompatImageView siteLogo, @NonNull AppCompatEditText siteTitle) {
    this.rootLayout = rootLayout;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.root = root;
    this.rootView = rootView;
    this.siteLogo = siteLogo;
    this.siteTitle = siteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWebSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout parameters from XML, so a
    // parent must set them later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // the parent still supplies layout parameters; attaching happens in the next step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_web_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebSiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID it was
    // searching for, so the code after the block reports exactly the first absent view.
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast is unchecked; a root that is not a ConstraintLayout fails with ClassCastException
      // instead of the missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rootView;
      Flow rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.siteLogo;
      AppCompatImageView siteLogo = ViewBindings.findChildViewById(rootView, id);
      if (siteLogo == null) {
        break missingId;
      }

      id = R.id.siteTitle;
      AppCompatEditText siteTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteTitle == null) {
        break missingId;
      }

      return new ItemWebSiteBinding((ConstraintLayout) rootView, btnDelete, btnEdit, btnSave, root,
          rootView_, siteLogo, siteTitle);
    }
    // If, for example, btnSave is absent, id still equals R.id.btnSave here, and the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
