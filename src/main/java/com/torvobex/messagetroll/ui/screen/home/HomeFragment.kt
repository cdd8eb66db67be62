/*
 * Shows the saved conversations and opens one on tap. setupViews gives a ConversationAdapter the
 * fragment's own list, observes ContactViewModel's state and then starts loadConversations. Only a
 * state with status 3 replaces the list's contents with its data and redraws every row; any other
 * status leaves the list as it was.
 */
package com.torvobex.messagetroll.ui.screen.home

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HomeFragmentBinding
import app.dialog.ActionClickListener
import app.model.AppState
import app.ui.binding.BindingFragment
import com.text.suvft.conversation.prank.R
import contacts.ContactViewModel
import model.Conversation

/**
 * The saved conversations. The add button opens Add conversation (ActionClickListener kind 7);
 * tapping a conversation opens it.
 */
class HomeFragment : BindingFragment<HomeFragmentBinding>() {
    @JvmField var lastTapTime = 0L
    private val conversations = ArrayList<Conversation>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun setupViews() {
        binding.backgroundImage.setOnClickListener(ActionClickListener(this))
        val adapter = ConversationAdapter(conversations, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val viewModel = ViewModelProvider(this).get(ContactViewModel::class.java)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed even while the
        // fragment lives on.
        viewModel.state.observe(viewLifecycleOwner, Observer<AppState> {
            if (it.status == 3) {
                // Clearing first means a repeated status 3 replaces the rows instead of adding
                // duplicates.
                conversations.clear()
                @Suppress("UNCHECKED_CAST")
                conversations.addAll(it.data as List<Conversation>)
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.loadConversations()
    }

    fun openConversation(conversation: Conversation) {
        // The conversation's id travels as the conversationId argument of the home-to-conversation
        // action.
        findNavController().navigate(R.id.action_home_to_conversation, bundleOf("conversationId" to conversation.id))
    }
}
