/*
 * Holds typed references to the views of the item_server layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each required child by id and constructs the holder, and it can also be called directly
 * on a view that is already inflated. A missing child stops construction with a
 * NullPointerException naming the first absent id, and a root that is not a ConstraintLayout fails
 * on the cast. All fields are final and set once in the private constructor.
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

public final class ItemServerBinding implements ViewBinding {

    /**
     * Backing value for getRoot: the same object that bind received, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView icArrow;

    @NonNull public final AppCompatImageView icCheck;

    @NonNull public final AppCompatImageView icCountry;

    @NonNull public final AppCompatImageView icLock;

    /**
     * Not looked up by id; bind assigns the root view itself here, so itemRoot and getRoot()
     * return the same object.
     */
    @NonNull public final ConstraintLayout itemRoot;

    @NonNull public final AppCompatTextView subtitle;

    @NonNull public final AppCompatTextView title;

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout parameters are not resolved against
        // any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done separately below, so
        // bind receives the layout root rather than the parent; a given parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.item_server, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemServerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icArrow,
            @NonNull AppCompatImageView icCheck,
            @NonNull AppCompatImageView icCountry,
            @NonNull AppCompatImageView icLock,
            @NonNull ConstraintLayout itemRoot,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icArrow = icArrow;
        this.icCheck = icCheck;
        this.icCountry = icCountry;
        this.icLock = icLock;
        this.itemRoot = itemRoot;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemServerBinding bind(@NonNull View rootView) {
        // id holds the last id tried; when a lookup returns null, the nested ifs fall through to
        // the end of the block with id still naming that child.
        int id;
        missingId:
        {
            id = R.id.ic_arrow;
            AppCompatImageView IcArrow = ViewBindings.findChildViewById(rootView, id);
            if (IcArrow != null) {
                id = R.id.ic_check;
                AppCompatImageView IcCheck = ViewBindings.findChildViewById(rootView, id);
                if (IcCheck != null) {
                    id = R.id.ic_country;
                    AppCompatImageView IcCountry = ViewBindings.findChildViewById(rootView, id);
                    if (IcCountry != null) {
                        id = R.id.ic_lock;
                        AppCompatImageView IcLock = ViewBindings.findChildViewById(rootView, id);
                        if (IcLock != null) {
                            ConstraintLayout itemRoot =
                                    (ConstraintLayout) rootView;

                            id = R.id.subtitle;
                            AppCompatTextView Subtitle = ViewBindings.findChildViewById(rootView, id);
                            if (Subtitle != null) {
                                id = R.id.title;
                                AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
                                if (Title != null) {
                                    return new ItemServerBinding(
                                            (ConstraintLayout) rootView,
                                            IcArrow,
                                            IcCheck,
                                            IcCountry,
                                            IcLock,
                                            itemRoot,
                                            Subtitle,
                                            Title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ic_arrow and ic_check are found but ic_country is not, id is R.id.ic_country
        // here and the message ends with its resource name; ic_lock, subtitle and title are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
