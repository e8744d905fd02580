/*
 * Binds the five child views of the dialog_delete_user_confirmation layout, including a Guideline,
 * to typed fields under a ConstraintLayout root. Either inflate overload inflates the layout and
 * calls bind. bind checks each id in order and returns an instance only when all are present. The
 * first missing id is thrown as a NullPointerException carrying its resource name.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogDeleteUserConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnOk;

    /**
     * Guideline is a ConstraintLayout helper view. It is bound like the other views, so the layout
     * must keep it under the id guide or bind fails.
     */
    @NonNull
    public final Guideline guide;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private and reached only from bind, after every lookup has succeeded.
     */
    private DialogDeleteUserConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOk,
            @NonNull Guideline guide, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.guide = guide;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteUserConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteUserConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attaching happens through
        // addView below, which throws NullPointerException if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.dialog_delete_user_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteUserConfirmationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked in this order. If btn_cancel and btn_ok exist but guide is missing, id is
            // left at R.id.guide.
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.guide;
            Guideline guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // after all five lookups succeed.
            return new DialogDeleteUserConfirmationBinding((ConstraintLayout) rootView, btnCancel,
                    btnOk, guide, subtitle, title);
        }
        // Runs only after a break. getResourceName maps the stored id to its package:id/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
