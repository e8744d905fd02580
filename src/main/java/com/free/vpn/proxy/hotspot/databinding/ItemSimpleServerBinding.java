/*
 * Gives typed access to the children of the item_simple_server layout: a plain View divider, three
 * image views, a title, and the root itself. Inflation goes through either inflate overload into
 * bind. bind checks five child ids one after another before building the holder in its private
 * constructor. Because construction happens only at the innermost point, an instance exists only
 * when each child was found; otherwise bind throws a NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class ItemSimpleServerBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under the divider id.
     */
    @NonNull public final View divider;

    @NonNull public final AppCompatImageView icArrow;

    @NonNull public final AppCompatImageView icCheck;

    @NonNull public final AppCompatImageView icCountry;

    /**
     * Set in bind to the root view itself rather than a looked-up child, so it is the same object
     * getRoot returns.
     */
    @NonNull public final ConstraintLayout itemRoot;

    @NonNull public final AppCompatTextView title;

    @NonNull
    public static ItemSimpleServerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout parameters of the XML root are not built from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleServerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards means the view handed to bind is
        // always the inflated layout root, never the parent.
        View root = inflater.inflate(R.layout.item_simple_server, parent, false);
        if (attachToParent) {
            // Fails if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemSimpleServerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull AppCompatImageView icArrow,
            @NonNull AppCompatImageView icCheck,
            @NonNull AppCompatImageView icCountry,
            @NonNull ConstraintLayout itemRoot,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.icArrow = icArrow;
        this.icCheck = icCheck;
        this.icCountry = icCountry;
        this.itemRoot = itemRoot;
        this.title = title;
    }

    @NonNull
    public static ItemSimpleServerBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched, so the fall-through path knows which child was
        // absent.
        int id;
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.ic_arrow;
                AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
                if (icArrow != null) {
                    id = R.id.ic_check;
                    AppCompatImageView icCheck = ViewBindings.findChildViewById(rootView, id);
                    if (icCheck != null) {
                        id = R.id.ic_country;
                        AppCompatImageView icCountry = ViewBindings.findChildViewById(rootView, id);
                        if (icCountry != null) {
                            // The root is cast here, after four lookups; a root of another view
                            // type throws ClassCastException at this point, before the title is
                            // searched.
                            ConstraintLayout itemRoot =
                                    (ConstraintLayout) rootView;

                            id = R.id.title;
                            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new ItemSimpleServerBinding(
                                        (ConstraintLayout) rootView,
                                        divider,
                                        icArrow,
                                        icCheck,
                                        icCountry,
                                        itemRoot,
                                        title);
                            }
                        }
                    }
                }
            }
        }
        // Example: if divider is missing, the first if fails with id still R.id.divider, so the
        // exception names divider and no other child is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
