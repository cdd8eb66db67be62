/*
 * Shows a conversation's rows in a RecyclerView and picks each row's layout from the item itself:
 * a ChatMessage's kind indexes LAYOUTS, and anything else gets the plain header row. The adapter
 * keeps the list it is given, so its owner changes that list and then notifies. Header rows have
 * no binding, while message rows keep their data-binding object in the Holder for use at bind
 * time.
 */
package com.torvobex.messagetroll.ui.screen.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBubbleItemBinding
import app.binding.MessageItemBinding
import app.binding.SentTextBubbleBinding
import app.binding.VoiceBubbleItemBinding
import com.text.suvft.conversation.prank.R
import model.ChatMessage

/**
 * A thread's rows: a date header (a String) or a message in the bubble of its kind (text, image,
 * voice or item).
 */
class ChatAdapter(private val items: List<Any?>) : RecyclerView.Adapter<ChatAdapter.Holder>() {

    class Holder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        /**
         * The kind serves as the view type and later as an index into LAYOUTS, so it must be 0 to
         * 3; kind 1, for example, inflates item_image_bubble. Any non-message item, null included,
         * maps to HEADER (-1).
         */
        return if (item is ChatMessage) item.kind else HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == HEADER) {
            return Holder(inflater.inflate(R.layout.item_date_header, parent, false), null)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LAYOUTS[viewType], parent, false)
        return Holder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        when (val binding = holder.binding) {
            // A missing binding marks a header row, whose root is the TextView itself, so each
            // non-message item must be a non-null String.
            null -> (holder.itemView as TextView).text = item as String
            is SentTextBubbleBinding -> binding.setViewModel(item as ChatMessage)
            is ImageBubbleItemBinding -> binding.setViewModel(item as ChatMessage)
            is VoiceBubbleItemBinding -> binding.setViewModel(item as ChatMessage)
            is MessageItemBinding -> binding.setStatusInfo(item as ChatMessage)
        }
        // Applies the new values now instead of on the next frame, so the row is measured with its
        // content in this layout pass.
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        const val HEADER = -1
        /** The bubble layout of each ChatMessage kind, by kind. */
        val LAYOUTS = intArrayOf(
            R.layout.item_sent_text_bubble, R.layout.item_image_bubble,
            R.layout.item_voice_bubble, R.layout.item_message
        )
    }
}
