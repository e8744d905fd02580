/*
 * Binds the fragment_hello layout's background image, continue button, subtitle and title to typed
 * fields, so callers reach them without searching by id. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves every child once and either builds the holder or
 * throws for an absent view. getRoot then returns the top ConstraintLayout for the fragment to
 * show.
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

public final class FragmentHelloBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bg;

    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached nowhere.
     */
    @NonNull
    public static FragmentHelloBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout parameters, while
        // attaching is left off. Attaching happens by hand below and only on request, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.fragment_hello, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentHelloBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg,
            @NonNull AppCompatTextView btnContinue, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnContinue = btnContinue;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * rootView must be a ConstraintLayout holding all four ids. Otherwise this throws
     * NullPointerException for an absent view, or ClassCastException from the root cast.
     */
    @NonNull
    public static FragmentHelloBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field-name order, so if both subtitle and title are absent, the
            // exception names subtitle.
            id = R.id.bg;
            AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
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

            return new FragmentHelloBinding((ConstraintLayout) rootView, bg, btnContinue, subtitle,
                    title);
        }
        // getResourceName returns the full package:type/entry name, so a missing title is reported
        // with its id/title entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
