/*
 * Holds typed references to the views of the fragment_support_menu layout, so callers reach them
 * without their own lookups. Both inflate methods build the view tree from that layout and then
 * pass its root to bind, and bind can also be called on a tree created elsewhere. bind looks up
 * each required id in a fixed order and wraps the included supportMenu view in a
 * SupportMenuBinding. It throws a NullPointerException naming the first id it cannot find, so a
 * returned instance never holds a null field.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentSupportMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnChatIssue;

  @NonNull
  public final AppCompatTextView btnChatIssueEmail;

  @NonNull
  public final AppCompatTextView btnStartChat;

  @NonNull
  public final AppCompatTextView chatMessage;

  /**
   * A ConstraintLayout Group holds no children; setting its visibility changes every view it
   * references in the layout.
   */
  @NonNull
  public final Group chatMessageGroup;

  @NonNull
  public final AppCompatTextView chatTitle;

  @NonNull
  public final View chatViewBg;

  @NonNull
  public final AppCompatImageView icRead;

  @NonNull
  public final TextView nowHint;

  /**
   * Nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final SupportMenuBinding supportMenu;

  @NonNull
  public final AppCompatTextView tvRefund;

  private FragmentSupportMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnChatIssue, @NonNull AppCompatTextView btnChatIssueEmail,
      @NonNull AppCompatTextView btnStartChat, @NonNull AppCompatTextView chatMessage,
      @NonNull Group chatMessageGroup, @NonNull AppCompatTextView chatTitle,
      @NonNull View chatViewBg, @NonNull AppCompatImageView icRead, @NonNull TextView nowHint,
      @NonNull SupportMenuBinding supportMenu, @NonNull AppCompatTextView tvRefund) {
    this.rootView = rootView;
    this.btnChatIssue = btnChatIssue;
    this.btnChatIssueEmail = btnChatIssueEmail;
    this.btnStartChat = btnStartChat;
    this.chatMessage = chatMessage;
    this.chatMessageGroup = chatMessageGroup;
    this.chatTitle = chatTitle;
    this.chatViewBg = chatViewBg;
    this.icRead = icRead;
    this.nowHint = nowHint;
    this.supportMenu = supportMenu;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // happens below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching. A break out of this labeled block therefore leaves
    // id naming the first view not found, and the lookups after it never run.
    missingId: {
      id = R.id.btnChatIssue;
      AppCompatTextView btnChatIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnChatIssue == null) {
        break missingId;
      }

      id = R.id.btnChatIssueEmail;
      AppCompatTextView btnChatIssueEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChatIssueEmail == null) {
        break missingId;
      }

      id = R.id.btnStartChat;
      AppCompatTextView btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.chatMessage;
      AppCompatTextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chatMessageGroup;
      Group chatMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageGroup == null) {
        break missingId;
      }

      id = R.id.chatTitle;
      AppCompatTextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chatViewBg;
      View chatViewBg = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBg == null) {
        break missingId;
      }

      id = R.id.ic_read;
      AppCompatImageView icRead = ViewBindings.findChildViewById(rootView, id);
      if (icRead == null) {
        break missingId;
      }

      id = R.id.nowHint;
      TextView nowHint = ViewBindings.findChildViewById(rootView, id);
      if (nowHint == null) {
        break missingId;
      }

      id = R.id.supportMenu;
      View supportMenu = ViewBindings.findChildViewById(rootView, id);
      if (supportMenu == null) {
        break missingId;
      }
      // The nested binding is created before tvRefund is checked, so a layout missing only
      // tvRefund still runs SupportMenuBinding.bind before the error is thrown.
      SupportMenuBinding binding_supportMenu = SupportMenuBinding.bind(supportMenu);

      id = R.id.tvRefund;
      AppCompatTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type would raise
      // ClassCastException here instead of the missing-view error.
      return new FragmentSupportMenuBinding((ConstraintLayout) rootView, btnChatIssue,
          btnChatIssueEmail, btnStartChat, chatMessage, chatMessageGroup, chatTitle, chatViewBg,
          icRead, nowHint, binding_supportMenu, tvRefund);
    }
    // getResourceName turns the integer id into its full package:type/entry name. For example, a
    // layout lacking only nowHint fails after eight successful lookups and reports the name of
    // R.id.nowHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
