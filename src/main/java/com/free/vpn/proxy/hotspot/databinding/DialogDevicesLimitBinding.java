/*
 * Binds the four child views of the dialog_devices_limit layout to typed fields under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up btn_accept, btn_cancel,
 * description and title in that order and creates the binding only if all four are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogDevicesLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnAccept;

    @NonNull
    public final AppCompatTextView btnCancel;

    /**
     * A plain TextView, while the two buttons are AppCompatTextView. The lookup assigns whatever
     * view has this id to that declared type, so a view that is not a TextView fails with
     * ClassCastException.
     */
    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    /**
     * Private and called only by bind once each view is known to be non-null.
     */
    private DialogDevicesLimitBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnAccept, @NonNull AppCompatTextView btnCancel,
            @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnCancel = btnCancel;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDevicesLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDevicesLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params during inflation. The root is attached by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_devices_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDevicesLimitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If btn_accept is found but btn_cancel is not, the block is left with id set to
            // R.id.btn_cancel.
            id = R.id.btn_accept;
            AppCompatTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new DialogDevicesLimitBinding((ConstraintLayout) rootView, btnAccept, btnCancel,
                    description, title);
        }
        // Reached only through a break. The stored id becomes a package:id/entry name that ends
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
