/*
 * Long-click handler for chat message rows. For kind 0 it passes the click, with its view holder,
 * message and adapter, to the assistant-message handler; for any other kind it passes it to the
 * user-message handler. The holder is cast to the matching view holder type, so kind must agree
 * with the holder given, or a ClassCastException follows. The handler's boolean result tells
 * Android whether the long click was consumed.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.chat.ChatAdapter;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ChatAdapter.ItemViewHolder holder;
    public final ChatGptMessageEntity message;
    public final ChatAdapter adapter;

    public MessageLongClickListener(ChatAdapter.ItemViewHolder chatAdapter$ItemViewHolder, ChatGptMessageEntity chatGptMessageEntity, ChatAdapter chatAdapter, int i) {
        this.kind = i;
        this.holder = chatAdapter$ItemViewHolder;
        this.message = chatGptMessageEntity;
        this.adapter = chatAdapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                return ChatAdapter.AssistantMessageViewHolder.handleLongClick((ChatAdapter.AssistantMessageViewHolder) this.holder, this.message, this.adapter, view);
            default:
                return ChatAdapter.UserMessageViewHolder.handleLongClick((ChatAdapter.UserMessageViewHolder) this.holder, this.message, this.adapter, view);
        }
    }
}
