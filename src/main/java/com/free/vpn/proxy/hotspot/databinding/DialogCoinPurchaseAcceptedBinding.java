/*
 * Binds the six child views of the dialog_coin_purchase_accepted layout, whose root is a
 * MaterialCardView rather than a ConstraintLayout. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up each id in turn and constructs the binding only when all
 * are found. The first missing id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogCoinPurchaseAcceptedBinding implements ViewBinding {
    /**
     * Held as a MaterialCardView, so getRoot can return that type directly instead of a plain
     * View.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatTextView desc1;

    @NonNull
    public final AppCompatTextView desc2;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView playNowButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Only bind calls this, passing views that were all found, so none of the fields is null.
     */
    private DialogCoinPurchaseAcceptedBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView desc1,
            @NonNull AppCompatTextView desc2, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView playNowButton, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.image = image;
        this.playNowButton = playNowButton;
        this.title = title;
    }

    /**
     * Narrows the interface's View return type to MaterialCardView.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoinPurchaseAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoinPurchaseAcceptedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent is passed only for layout params, and
        // addView below attaches when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_coin_purchase_accepted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoinPurchaseAcceptedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order matters only for the error. If btn_close and desc1 are present but desc2 is
            // missing, the exception names desc2 even if later ids are also missing.
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.desc1;
            AppCompatTextView desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc2;
            AppCompatTextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.play_now_button;
            AppCompatTextView playNowButton = ViewBindings.findChildViewById(rootView, id);
            if (playNowButton == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must itself be a MaterialCardView, otherwise this cast throws
            // ClassCastException.
            return new DialogCoinPurchaseAcceptedBinding((MaterialCardView) rootView, btnClose,
                    desc1, desc2, image, playNowButton, title);
        }
        // Reached only through a break. id still holds the first failed constant, which
        // getResourceName converts to a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
