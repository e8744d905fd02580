/*
 * Binds twelve child views of the fragment_login layout to public final fields: the pager area
 * with its tabs, the account buttons, an error label and the Google sign-in parts. Inflation
 * builds the tree and hands its root to bind. bind resolves each id once, in a fixed order, and
 * either builds the holder or throws for the first absent view. After that, the fields and getRoot
 * give direct access with no further lookups, and the holder's references never change.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.SlidePager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnForgotPassword;

    /**
     * Typed as a ConstraintLayout Flow helper, so it positions the views it references instead of
     * containing them as children.
     */
    @NonNull
    public final Flow btnGoogleSignIn;

    /**
     * A ConstraintLayout Group: visibility set on it is applied to the views it references.
     */
    @NonNull
    public final Group btnGoogleSignInGroup;

    @NonNull
    public final AppCompatTextView btnLogin;

    @NonNull
    public final AppCompatTextView btnRegister;

    @NonNull
    public final AppCompatTextView errorLabel;

    @NonNull
    public final AppCompatImageView logoGoogleSignIn;

    @NonNull
    public final SlidePager pager;

    /**
     * Shares its ConstraintLayout type with the root but is a separate descendant view, so it must
     * not be used in place of getRoot.
     */
    @NonNull
    public final ConstraintLayout pagerContainer;

    @NonNull
    public final MaterialCardView tabCard;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView textGoogleSignIn;

    /**
     * Inflates with no parent, so the root keeps default layout parameters and stays detached.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only shapes the layout parameters here; adding the root to it happens next,
        // only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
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

    private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnForgotPassword, @NonNull Flow btnGoogleSignIn,
            @NonNull Group btnGoogleSignInGroup, @NonNull AppCompatTextView btnLogin,
            @NonNull AppCompatTextView btnRegister, @NonNull AppCompatTextView errorLabel,
            @NonNull AppCompatImageView logoGoogleSignIn, @NonNull SlidePager pager,
            @NonNull ConstraintLayout pagerContainer, @NonNull MaterialCardView tabCard,
            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textGoogleSignIn) {
        this.rootView = rootView;
        this.btnForgotPassword = btnForgotPassword;
        this.btnGoogleSignIn = btnGoogleSignIn;
        this.btnGoogleSignInGroup = btnGoogleSignInGroup;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.errorLabel = errorLabel;
        this.logoGoogleSignIn = logoGoogleSignIn;
        this.pager = pager;
        this.pagerContainer = pagerContainer;
        this.tabCard = tabCard;
        this.tabLayout = tabLayout;
        this.textGoogleSignIn = textGoogleSignIn;
    }

    /**
     * Needs a ConstraintLayout root containing all twelve ids. Otherwise it throws
     * NullPointerException naming an absent view, or ClassCastException from the root cast or from
     * a view of an unexpected type.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order follows field names, so with both pager and tabLayout absent, pager is the
            // one reported.
            id = R.id.btnForgotPassword;
            AppCompatTextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPassword == null) {
                break missingId;
            }

            id = R.id.btnGoogleSignIn;
            // Assigning to a Flow inserts a cast, so an id found on a view of another type fails
            // with ClassCastException rather than yielding null.
            Flow btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleSignIn == null) {
                break missingId;
            }

            id = R.id.btnGoogleSignInGroup;
            Group btnGoogleSignInGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleSignInGroup == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            AppCompatTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.errorLabel;
            AppCompatTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
            if (errorLabel == null) {
                break missingId;
            }

            id = R.id.logoGoogleSignIn;
            AppCompatImageView logoGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
            if (logoGoogleSignIn == null) {
                break missingId;
            }

            id = R.id.pager;
            SlidePager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pagerContainer;
            ConstraintLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
            if (pagerContainer == null) {
                break missingId;
            }

            id = R.id.tabCard;
            MaterialCardView tabCard = ViewBindings.findChildViewById(rootView, id);
            if (tabCard == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.textGoogleSignIn;
            AppCompatTextView textGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
            if (textGoogleSignIn == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned views, so none of the @NonNull fields
            // can hold null.
            return new FragmentLoginBinding((ConstraintLayout) rootView, btnForgotPassword,
                    btnGoogleSignIn, btnGoogleSignInGroup, btnLogin, btnRegister, errorLabel,
                    logoGoogleSignIn, pager, pagerContainer, tabCard, tabLayout, textGoogleSignIn);
        }
        // id still holds the value set just before the lookup that failed; it is turned into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
