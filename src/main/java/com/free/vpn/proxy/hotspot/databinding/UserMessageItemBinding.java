/*
 * Binds the views of the user_message_item layout, a ConstraintLayout holding a message text, an
 * error icon, a status icon and a time label, to typed final fields. Both inflate overloads
 * inflate the layout and end in bind. bind looks up each child by ID in a fixed order and returns
 * a binding only when all four are found. Otherwise it throws an exception that names the first
 * missing ID.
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

public final class UserMessageItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView chatMessage;
    @NonNull
    public final AppCompatImageView icError;
    /**
     * Private so callers reach the root only through getRoot, typed as ConstraintLayout rather
     * than View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatTextView time;

    private UserMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView chatMessage, @NonNull AppCompatImageView icError, @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView time) {
        this.rootView = rootView;
        this.chatMessage = chatMessage;
        this.icError = icError;
        this.statusIcon = statusIcon;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UserMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container, and nothing
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call is passed false for attaching, so parent only supplies layout params
        // here; attaching is done by the addView below when asked. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.user_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMessageItemBinding bind(@NonNull View rootView) {
        // i holds the ID currently being looked up, so the exception names the first view that
        // failed. For example, if chat_message is found but icError is not, i is R.id.icError when
        // the throw runs.
        int i = R.id.chat_message;
        AppCompatTextView chatMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.chat_message);
        if (chatMessage != null) {
            i = R.id.icError;
            AppCompatImageView icError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icError);
            if (icError != null) {
                i = R.id.statusIcon;
                AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.statusIcon);
                if (statusIcon != null) {
                    i = R.id.time;
                    AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time);
                    if (time != null) {
                        // The root cast throws ClassCastException if bind is handed a view whose
                        // root is not a ConstraintLayout.
                        return new UserMessageItemBinding((ConstraintLayout) rootView, chatMessage, icError, statusIcon, time);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the int ID in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
