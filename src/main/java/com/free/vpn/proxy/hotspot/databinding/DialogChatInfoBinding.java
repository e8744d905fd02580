/*
 * Binds the ten child views of the dialog_chat_info layout to typed fields: text views, image
 * views and two nested ConstraintLayouts. Both inflate overloads inflate the layout and delegate
 * to bind. bind resolves every id in a fixed order and creates the instance only after all ten are
 * found. A missing id ends the search at once and is reported by resource name in a
 * NullPointerException. The root must itself be a ConstraintLayout.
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

public final class DialogChatInfoBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. The ten public fields are final and assigned only by the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    /**
     * Declared as a ConstraintLayout rather than a text or image widget. The view under btn_copy
     * must be that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout btnCopy;

    @NonNull
    public final ConstraintLayout btnOpenWechat;

    @NonNull
    public final AppCompatImageView icCopy;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView titleCopy;

    @NonNull
    public final AppCompatTextView tvAgentId;

    @NonNull
    public final AppCompatTextView tvBtnTitle;

    @NonNull
    public final AppCompatImageView wechatIcon;

    @NonNull
    public final AppCompatImageView wechatLogo;

    /**
     * Private and called only from bind, once every lookup has returned a non-null view.
     */
    private DialogChatInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout btnCopy,
            @NonNull ConstraintLayout btnOpenWechat, @NonNull AppCompatImageView icCopy,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleCopy,
            @NonNull AppCompatTextView tvAgentId, @NonNull AppCompatTextView tvBtnTitle,
            @NonNull AppCompatImageView wechatIcon, @NonNull AppCompatImageView wechatLogo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCopy = btnCopy;
        this.btnOpenWechat = btnOpenWechat;
        this.icCopy = icCopy;
        this.title = title;
        this.titleCopy = titleCopy;
        this.tvAgentId = tvAgentId;
        this.tvBtnTitle = tvBtnTitle;
        this.wechatIcon = wechatIcon;
        this.wechatLogo = wechatLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. The parent only supplies layout params, and
        // addView below does the attaching, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_chat_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups follow this order. With btn_close and btn_copy present but btnOpenWechat
            // absent, the block is left with id set to R.id.btnOpenWechat.
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            ConstraintLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            // This id is written in camel case, unlike the snake_case ids around it. The lookup
            // uses exactly that name, so the layout must declare btnOpenWechat as written.
            id = R.id.btnOpenWechat;
            ConstraintLayout btnOpenWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenWechat == null) {
                break missingId;
            }

            id = R.id.ic_copy;
            AppCompatImageView icCopy = ViewBindings.findChildViewById(rootView, id);
            if (icCopy == null) {
                break missingId;
            }

            // R.id.title is the same id constant the other dialog bindings use for their title.
            // Lookups find it only among the views under this rootView.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_copy;
            AppCompatTextView titleCopy = ViewBindings.findChildViewById(rootView, id);
            if (titleCopy == null) {
                break missingId;
            }

            id = R.id.tv_agent_id;
            AppCompatTextView tvAgentId = ViewBindings.findChildViewById(rootView, id);
            if (tvAgentId == null) {
                break missingId;
            }

            id = R.id.tv_btn_title;
            AppCompatTextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnTitle == null) {
                break missingId;
            }

            id = R.id.wechat_icon;
            AppCompatImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatIcon == null) {
                break missingId;
            }

            id = R.id.wechat_logo;
            AppCompatImageView wechatLogo = ViewBindings.findChildViewById(rootView, id);
            if (wechatLogo == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root class throws
            // ClassCastException here even when all ten ids were found.
            return new DialogChatInfoBinding((ConstraintLayout) rootView, btnClose, btnCopy,
                    btnOpenWechat, icCopy, title, titleCopy, tvAgentId, tvBtnTitle, wechatIcon,
                    wechatLogo);
        }
        // Reached only after a break. getResourceName gives the package:id/entry form of the
        // stored id, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
