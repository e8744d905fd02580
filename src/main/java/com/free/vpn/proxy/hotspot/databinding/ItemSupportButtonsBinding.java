/*
 * Binds the item_support_buttons layout, holding a hint text view and three image views alongside
 * the root. Calls flow from either inflate overload into bind. bind resolves the four child ids in
 * order and constructs the holder only after all of them are non-null. When a child cannot be
 * found, bind falls through to a NullPointerException whose message names that child's resource.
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

public final class ItemSupportButtonsBinding implements ViewBinding {

    /**
     * The same object passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView hint;

    @NonNull public final AppCompatImageView icEmail;

    @NonNull public final AppCompatImageView icTelegram;

    @NonNull public final AppCompatImageView icTwitter;

    @NonNull
    public static ItemSupportButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSupportButtonsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is done by hand below, so bind always receives
        // the layout root.
        View root = inflater.inflate(R.layout.item_support_buttons, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemSupportButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView hint,
            @NonNull AppCompatImageView icEmail,
            @NonNull AppCompatImageView icTelegram,
            @NonNull AppCompatImageView icTwitter) {
        this.rootView = rootView;
        this.hint = hint;
        this.icEmail = icEmail;
        this.icTelegram = icTelegram;
        this.icTwitter = icTwitter;
    }

    @NonNull
    public static ItemSupportButtonsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is the one reported if that lookup yields
        // null.
        int id;
        missingId:
        {
            id = R.id.hint;
            AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint != null) {
                id = R.id.ic_email;
                AppCompatImageView icEmail = ViewBindings.findChildViewById(rootView, id);
                if (icEmail != null) {
                    id = R.id.ic_telegram;
                    AppCompatImageView icTelegram = ViewBindings.findChildViewById(rootView, id);
                    if (icTelegram != null) {
                        id = R.id.ic_twitter;
                        AppCompatImageView icTwitter = ViewBindings.findChildViewById(rootView, id);
                        if (icTwitter != null) {
                            return new ItemSupportButtonsBinding(
                                    (ConstraintLayout) rootView,
                                    hint,
                                    icEmail,
                                    icTelegram,
                                    icTwitter);
                        }
                    }
                }
            }
        }
        // Example: if hint, ic_email and ic_telegram are found but ic_twitter is missing, id stays
        // at R.id.ic_twitter, which the message then names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
