/*
 * Binds each saved conversation to a row of item_conversation: its name into a text view, its
 * image path into a rounded avatar through BindingAdapters.loadImage, and a tap that hands it back
 * to HomeFragment.openConversation. The adapter keeps the very list it was given, so whoever
 * changes that list must call a notify method afterwards.
 */
package com.torvobex.messagetroll.ui.screen.home

import adapter.BindingAdapters
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.text.suvft.conversation.prank.R
import model.Conversation

/** Home's rows: a conversation's avatar and name; a tap opens it. */
class ConversationAdapter(private val conversations: List<Conversation>, private val fragment: HomeFragment) :
    RecyclerView.Adapter<ConversationAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without conversationAvatar or conversationName fail when the
         * holder is built, not later on bind.
         */
        val avatar: RoundedImageView = view.findViewById<RoundedImageView>(R.id.conversationAvatar)!!
        val name: TextView = view.findViewById<TextView>(R.id.conversationName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_conversation, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val conversation = conversations[position]
        holder.name.text = conversation.name
        BindingAdapters.loadImage(holder.avatar, conversation.imagePath)
        // The listener captures this position's conversation, so a recycled holder gets a new
        // listener on every bind.
        holder.itemView.setOnClickListener { fragment.openConversation(conversation) }
    }

    override fun getItemCount(): Int {
        return conversations.size
    }
}
