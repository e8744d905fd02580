/*
 * Inflates the dialog_websites layout and exposes its input field, add and clear buttons, close
 * and help icons, site list and title. It also exposes the ConstraintLayout Group and Flow helpers
 * placed around the input controls. Every inflation path goes through bind. bind searches the
 * root's descendants for nine required ids in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. The root must be
 * a ConstraintLayout, because bind casts it without checking.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * A view binding class for the {@link androidx.constraintlayout.widget.ConstraintLayout} defined in
 * layout file {@code dialog_websites.xml}.
 */
public final class DialogWebsitesBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; every public field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @id/add_website_input_group} view.
   */
  @NonNull
  public final Group addWebsiteInputGroup;

  /**
   * The {@code @id/btn_add} view.
   */
  @NonNull
  public final AppCompatTextView btnAdd;

  /**
   * The {@code @id/btn_clear} view.
   */
  @NonNull
  public final AppCompatImageView btnClear;

  /**
   * The {@code @id/btn_close} view.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The {@code @id/ic_help} view.
   */
  @NonNull
  public final AppCompatImageView icHelp;

  /**
   * The {@code @id/input} view.
   */
  @NonNull
  public final AppCompatEditText input;

  /**
   * The {@code @id/input_container} view.
   */
  @NonNull
  public final Flow inputContainer;

  /**
   * The {@code @id/sites_list} view.
   */
  @NonNull
  public final RecyclerView sitesList;

  /**
   * The {@code @id/title} view.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only after each lookup succeeded, so no field of a constructed
   * binding is null.
   */
  private DialogWebsitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addWebsiteInputGroup, @NonNull AppCompatTextView btnAdd,
      @NonNull AppCompatImageView btnClear, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView icHelp, @NonNull AppCompatEditText input,
      @NonNull Flow inputContainer, @NonNull RecyclerView sitesList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addWebsiteInputGroup = addWebsiteInputGroup;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.icHelp = icHelp;
    this.input = input;
    this.inputContainer = inputContainer;
    this.sitesList = sitesList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebsitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is left detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebsitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout parameters; attachment happens below through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_websites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebsitesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order; if both btn_clear and sites_list are absent, the block breaks at
    // btn_clear and only that name is reported.
    missingId: {
      id = R.id.add_website_input_group;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null on no match, which is what drives the break.
      Group addWebsiteInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (addWebsiteInputGroup == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ic_help;
      AppCompatImageView icHelp = ViewBindings.findChildViewById(rootView, id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      // Flow, like Group, is a ConstraintLayout helper that is itself a View, so it is found and
      // required exactly like a visible widget.
      Flow inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.sites_list;
      RecyclerView sitesList = ViewBindings.findChildViewById(rootView, id);
      if (sitesList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, after every child was found, so a wrong root type surfaces only
      // once all nine ids resolved.
      return new DialogWebsitesBinding((ConstraintLayout) rootView, addWebsiteInputGroup, btnAdd,
          btnClear, btnClose, icHelp, input, inputContainer, sitesList, title);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
