/*
 * Collects the nine text views of the item_update_vip_card layout into final fields on one holder
 * object, keeping the root privately for getRoot. Either inflate overload produces the view tree
 * and passes it to bind. bind tests each child id in a fixed order, days_left first and
 * tv_original_amount last, and calls the private constructor only when all nine are present. Any
 * absent child ends bind with a NullPointerException naming it, and a root that is not a
 * ConstraintLayout fails on the cast.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class ItemUpdateVipCardBinding implements ViewBinding {

    /**
     * The view handed to bind; each child field was found beneath it.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView daysLeft;

    @NonNull public final AppCompatTextView description;

    @NonNull public final AppCompatTextView infoSubtitle;

    @NonNull public final AppCompatTextView infoTitle;

    @NonNull public final AppCompatTextView infoTitleEnd;

    @NonNull public final AppCompatTextView tvAmount;

    @NonNull public final AppCompatTextView tvAmountValue;

    @NonNull public final AppCompatTextView tvEnd;

    @NonNull public final AppCompatTextView tvOriginalAmount;

    @NonNull
    public static ItemUpdateVipCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdateVipCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if any, only supplies layout parameters here; attachment is handled by the next
        // step, so the returned binding always wraps the layout root.
        View root = inflater.inflate(R.layout.item_update_vip_card, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemUpdateVipCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView daysLeft,
            @NonNull AppCompatTextView description,
            @NonNull AppCompatTextView infoSubtitle,
            @NonNull AppCompatTextView infoTitle,
            @NonNull AppCompatTextView infoTitleEnd,
            @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatTextView tvAmountValue,
            @NonNull AppCompatTextView tvEnd,
            @NonNull AppCompatTextView tvOriginalAmount) {
        this.rootView = rootView;
        this.daysLeft = daysLeft;
        this.description = description;
        this.infoSubtitle = infoSubtitle;
        this.infoTitle = infoTitle;
        this.infoTitleEnd = infoTitleEnd;
        this.tvAmount = tvAmount;
        this.tvAmountValue = tvAmountValue;
        this.tvEnd = tvEnd;
        this.tvOriginalAmount = tvOriginalAmount;
    }

    @NonNull
    public static ItemUpdateVipCardBinding bind(@NonNull View rootView) {
        // Updated before every search; the value left here when a search returns null is the id
        // reported after the block.
        int id;
        missingId:
        {
            id = R.id.days_left;
            // The lookup is generic, so its result is cast to AppCompatTextView on assignment; a
            // view of another class under this id throws ClassCastException instead of reaching
            // the missing-id path.
            AppCompatTextView daysLeft = ViewBindings.findChildViewById(rootView, id);
            if (daysLeft != null) {
                id = R.id.description;
                AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    id = R.id.info_subtitle;
                    AppCompatTextView infoSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (infoSubtitle != null) {
                        id = R.id.info_title;
                        AppCompatTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
                        if (infoTitle != null) {
                            id = R.id.info_title_end;
                            AppCompatTextView infoTitleEnd = ViewBindings.findChildViewById(rootView, id);
                            if (infoTitleEnd != null) {
                                id = R.id.tv_amount;
                                AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                                if (tvAmount != null) {
                                    id = R.id.tv_amount_value;
                                    AppCompatTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
                                    if (tvAmountValue != null) {
                                        id = R.id.tv_end;
                                        AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
                                        if (tvEnd != null) {
                                            id = R.id.tv_original_amount;
                                            AppCompatTextView tvOriginalAmount = ViewBindings.findChildViewById(rootView, id);
                                            if (tvOriginalAmount != null) {
                                                // Reached only when all nine lookups succeeded, so
                                                // every field of the new binding is non-null.
                                                return new ItemUpdateVipCardBinding(
                                                        (ConstraintLayout) rootView,
                                                        daysLeft,
                                                        description,
                                                        infoSubtitle,
                                                        infoTitle,
                                                        infoTitleEnd,
                                                        tvAmount,
                                                        tvAmountValue,
                                                        tvEnd,
                                                        tvOriginalAmount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first five children exist but tv_amount does not, id is R.id.tv_amount
        // and the message names it; tv_amount_value, tv_end and tv_original_amount are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
