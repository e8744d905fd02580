/*
 * Binds the fragment_other layout's four platform rows, each paired with a copy label, to public
 * final fields. The inflate overloads build the tree and hand its root to bind. bind resolves all
 * eight ids in field-name order and returns the holder, or throws for the first one it cannot
 * find. getRoot gives the ConstraintLayout that holds them all.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentOtherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnDroid;

    @NonNull
    public final AppCompatTextView btnDroidCopy;

    /**
     * Unlike the other three rows, this one is a LinearLayoutCompat, so the layout must use that
     * class for this id.
     */
    @NonNull
    public final LinearLayoutCompat btnIos;

    @NonNull
    public final AppCompatTextView btnIosCopy;

    @NonNull
    public final LinearLayout btnMacos;

    @NonNull
    public final AppCompatTextView btnMacosCopy;

    @NonNull
    public final LinearLayout btnWindows;

    @NonNull
    public final AppCompatTextView btnWindowsCopy;

    /**
     * Inflates detached and without a parent, so the root gets no container-specific layout
     * parameters.
     */
    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflation never attaches the root itself; the parent only informs layout parameters, and
        // addView below runs only on request, needing a non-null parent.
        View root = inflater.inflate(R.layout.fragment_other, parent, false);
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

    private FragmentOtherBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnDroid, @NonNull AppCompatTextView btnDroidCopy,
            @NonNull LinearLayoutCompat btnIos, @NonNull AppCompatTextView btnIosCopy,
            @NonNull LinearLayout btnMacos, @NonNull AppCompatTextView btnMacosCopy,
            @NonNull LinearLayout btnWindows, @NonNull AppCompatTextView btnWindowsCopy) {
        this.rootView = rootView;
        this.btnDroid = btnDroid;
        this.btnDroidCopy = btnDroidCopy;
        this.btnIos = btnIos;
        this.btnIosCopy = btnIosCopy;
        this.btnMacos = btnMacos;
        this.btnMacosCopy = btnMacosCopy;
        this.btnWindows = btnWindows;
        this.btnWindowsCopy = btnWindowsCopy;
    }

    /**
     * Requires a ConstraintLayout root holding all eight ids. Otherwise it throws
     * NullPointerException for an absent id, or ClassCastException for a root or child of the
     * wrong type.
     */
    @NonNull
    public static FragmentOtherBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // With both btnDroidCopy and btnMacos absent, the lookup order means btnDroidCopy is
            // the id reported.
            id = R.id.btnDroid;
            LinearLayout btnDroid = ViewBindings.findChildViewById(rootView, id);
            if (btnDroid == null) {
                break missingId;
            }

            id = R.id.btnDroidCopy;
            AppCompatTextView btnDroidCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnDroidCopy == null) {
                break missingId;
            }

            id = R.id.btnIos;
            // The LinearLayoutCompat type inserts a cast, so a plain LinearLayout under this id
            // would throw ClassCastException instead of returning null.
            LinearLayoutCompat btnIos = ViewBindings.findChildViewById(rootView, id);
            if (btnIos == null) {
                break missingId;
            }

            id = R.id.btnIosCopy;
            AppCompatTextView btnIosCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnIosCopy == null) {
                break missingId;
            }

            id = R.id.btnMacos;
            LinearLayout btnMacos = ViewBindings.findChildViewById(rootView, id);
            if (btnMacos == null) {
                break missingId;
            }

            id = R.id.btnMacosCopy;
            AppCompatTextView btnMacosCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnMacosCopy == null) {
                break missingId;
            }

            id = R.id.btnWindows;
            LinearLayout btnWindows = ViewBindings.findChildViewById(rootView, id);
            if (btnWindows == null) {
                break missingId;
            }

            id = R.id.btnWindowsCopy;
            AppCompatTextView btnWindowsCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnWindowsCopy == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeeded, so every field is non-null from the
            // start.
            return new FragmentOtherBinding((ConstraintLayout) rootView, btnDroid, btnDroidCopy,
                    btnIos, btnIosCopy, btnMacos, btnMacosCopy, btnWindows, btnWindowsCopy);
        }
        // Turns the failing id into its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
