/*
 * Binds the views of the dialog_alipay_consent layout to typed fields so callers can reach them
 * without looking them up by id. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the eight child views by id in a fixed order and builds the instance only
 * when every one is found. The first absent id stops the search and is reported by resource name
 * in a NullPointerException, so a layout that drops or renames one of these ids fails at bind
 * time.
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

public final class DialogAlipayConsentBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and reached only through getRoot, while each
     * child view is a public final field set once in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatTextView btnPayByAlipay;

    @NonNull
    public final AppCompatTextView btnShowQr;

    @NonNull
    public final AppCompatImageView consentImage;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private, so instances come only from bind, which passes a constructor argument only after
     * that view has been found.
     */
    private DialogAlipayConsentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView amount, @NonNull AppCompatImageView btnClose,
            @NonNull AppCompatTextView btnPayByAlipay, @NonNull AppCompatTextView btnShowQr,
            @NonNull AppCompatImageView consentImage, @NonNull AppCompatTextView description,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.btnClose = btnClose;
        this.btnPayByAlipay = btnPayByAlipay;
        this.btnShowQr = btnShowQr;
        this.consentImage = consentImage;
        this.description = description;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from any
     * container.
     */
    @NonNull
    public static DialogAlipayConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlipayConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. The
        // parent is still passed so the root gets layout params for that container. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_alipay_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlipayConsentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order. For example, if amount is present but btn_close is
            // missing, id still holds R.id.btn_close when the block is left.
            id = R.id.amount;
            AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_pay_by_alipay;
            AppCompatTextView btnPayByAlipay = ViewBindings.findChildViewById(rootView, id);
            if (btnPayByAlipay == null) {
                break missingId;
            }

            id = R.id.btn_show_qr;
            AppCompatTextView btnShowQr = ViewBindings.findChildViewById(rootView, id);
            if (btnShowQr == null) {
                break missingId;
            }

            id = R.id.consent_image;
            AppCompatImageView consentImage = ViewBindings.findChildViewById(rootView, id);
            if (consentImage == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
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

            // The cast requires the root itself to be a ConstraintLayout. Any other root type
            // throws ClassCastException here even when every id was found.
            return new DialogAlipayConsentBinding((ConstraintLayout) rootView, amount, btnClose,
                    btnPayByAlipay, btnShowQr, consentImage, description, subtitle, title);
        }
        // Reached only through a break. getResourceName turns the stored integer into a name of
        // the form package:id/entry, and that name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
