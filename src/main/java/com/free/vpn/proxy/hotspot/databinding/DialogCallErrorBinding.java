/*
 * Holds typed references to the three child views of the dialog_call_error layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up btn_ok, content_card and
 * title in that order and builds the binding only if all three exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogCallErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnOk;

    @NonNull
    public final CardView contentCard;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after each view has been found, so none of the fields holds null.
     */
    private DialogCallErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnOk, @NonNull CardView contentCard,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.contentCard = contentCard;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the inflater itself never attaches the root.
        // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_call_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_ok;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.content_card;
            // The lookup returns whatever type the local variable declares. A view of another
            // class under content_card fails here with ClassCastException rather than with the
            // missing-view message.
            CardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogCallErrorBinding((ConstraintLayout) rootView, btnOk, contentCard,
                    title);
        }
        // For example, if btn_ok exists but content_card does not, id still holds
        // R.id.content_card and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
