package com.free.vpn.proxy.hotspot.ui.chat

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.MessageLongClickListener
import com.free.vpn.proxy.hotspot.data.model.gpt.Role
import com.free.vpn.proxy.hotspot.databinding.ItemChatTextAssistantBinding
import com.free.vpn.proxy.hotspot.databinding.ItemChatTextUserBinding

/**
 * The chat's stored messages, paged in newest first (the list is drawn reversed): the user's
 * messages with a try-again action when sending failed, the assistant's with a loading animation
 * while the answer is empty. A long press copies a message; the day shows above its first message.
 */
class ChatAdapter(
    private val context: Context,
    private val onCopyMessage: (String?) -> Unit,
    private val onRetry: () -> Unit,
) : PagingDataAdapter<ChatGptMessageEntity, ChatAdapter.ItemViewHolder>(MessageDiff) {

    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(message: ChatGptMessageEntity, adapter: ChatAdapter, showDate: Boolean)
    }

    class UserMessageViewHolder(private val vb: ItemChatTextUserBinding) : ItemViewHolder(vb.root) {
        override fun bind(message: ChatGptMessageEntity, adapter: ChatAdapter, showDate: Boolean) {
            vb.tvMessage.text = message.message
            vb.time.text = message.formatTime()
            vb.date.isVisible = showDate
            vb.date.text = DateFormat.getMediumDateFormat(adapter.context).format(message.toCalendar().time)
            vb.errorGroup.isVisible = message.isError
            vb.tryAgain.setOnClickListener { handleClick(adapter, it) }
            vb.bg.setOnLongClickListener(MessageLongClickListener(this, message, adapter, 1))
        }

        companion object {
            @JvmStatic
            fun handleClick(adapter: ChatAdapter?, v: View?) {
                adapter?.onRetry?.invoke()
            }

            @JvmStatic
            fun handleLongClick(holder: UserMessageViewHolder, message: ChatGptMessageEntity, adapter: ChatAdapter, v: View): Boolean {
                adapter.onCopyMessage(message.message)
                return true
            }
        }
    }

    class AssistantMessageViewHolder(private val vb: ItemChatTextAssistantBinding) : ItemViewHolder(vb.root) {
        override fun bind(message: ChatGptMessageEntity, adapter: ChatAdapter, showDate: Boolean) {
            val answering = message.message.isNullOrEmpty() && !message.isError
            vb.tvMessage.text = message.message
            vb.tvMessage.isVisible = !answering
            vb.loadingAnim.isVisible = answering
            vb.time.text = message.formatTime()
            vb.date.isVisible = showDate
            vb.date.text = DateFormat.getMediumDateFormat(adapter.context).format(message.toCalendar().time)
            vb.icError.isVisible = message.isError
            vb.bg.setOnLongClickListener(MessageLongClickListener(this, message, adapter, 0))
        }

        companion object {
            @JvmStatic
            fun handleLongClick(holder: AssistantMessageViewHolder, message: ChatGptMessageEntity, adapter: ChatAdapter, v: View): Boolean {
                adapter.onCopyMessage(message.message)
                return true
            }
        }
    }

    override fun getItemViewType(position: Int): Int = if (peek(position)?.role == Role.User.key) TYPE_USER else TYPE_ASSISTANT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_USER) {
            UserMessageViewHolder(ItemChatTextUserBinding.inflate(inflater, parent, false))
        } else {
            AssistantMessageViewHolder(ItemChatTextAssistantBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val message = getItem(position) ?: return
        // The next position holds the older message; the date shows where the day changes.
        val older = if (position + 1 < itemCount) peek(position + 1) else null
        val showDate = older == null || !sameDay(older, message)
        holder.bind(message, this, showDate)
    }

    private fun sameDay(a: ChatGptMessageEntity, b: ChatGptMessageEntity): Boolean {
        val ca = a.toCalendar()
        val cb = b.toCalendar()
        return ca.get(java.util.Calendar.YEAR) == cb.get(java.util.Calendar.YEAR) &&
            ca.get(java.util.Calendar.DAY_OF_YEAR) == cb.get(java.util.Calendar.DAY_OF_YEAR)
    }

    private object MessageDiff : DiffUtil.ItemCallback<ChatGptMessageEntity>() {
        override fun areItemsTheSame(oldItem: ChatGptMessageEntity, newItem: ChatGptMessageEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChatGptMessageEntity, newItem: ChatGptMessageEntity) = oldItem == newItem
    }

    companion object {
        private const val TYPE_USER = 0
        private const val TYPE_ASSISTANT = 1
    }
}
