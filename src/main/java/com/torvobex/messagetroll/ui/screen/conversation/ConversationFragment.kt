/*
 * Shows one conversation loaded by ThreadViewModel. The header binding follows the conversation
 * LiveData, and the message list follows the state LiveData, whose loaded data replaces the items
 * list that ChatAdapter reads. The conversation id from the arguments drives loading, new image
 * messages and the edit screen. onOptionSelected turns a sheet choice into navigation, passing
 * either the conversation's name and picture or an id.
 */
package com.torvobex.messagetroll.ui.screen.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConversationHeaderBinding
import app.dialog.SelectionSheetFragment
import app.model.AppState
import app.ui.listener.ConfirmDialogListener
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.mainactivity.MainActivity
import common.ImagePicker
import enums.MessageStatus
import model.ChatMessage
import model.Conversation
import threads.ThreadViewModel

/**
 * One conversation: its header (avatar and title) and its messages with day headers. Pick image
 * adds an image message; the header's more-action opens SelectionSheetFragment.
 */
class ConversationFragment : Fragment() {
    lateinit var mainActivity: MainActivity
    private lateinit var viewModel: ThreadViewModel
    private val items = ArrayList<Any?>()
    private var conversationId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as MainActivity
        // requireArguments throws when the fragment has no arguments; a missing key reads as 0.
        conversationId = requireArguments().getLong("conversationId")
        viewModel = ViewModelProvider(this).get(ThreadViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_conversation, container, false)
        val headerLayout = view.findViewById<ViewGroup>(R.id.conversationHeader)!!
        val header = DataBindingUtil.inflate<ConversationHeaderBinding>(
            inflater, R.layout.layout_conversation_header, headerLayout, false
        )
        // The header is inflated without attaching, so it gets layout parameters from
        // headerLayout, and is then added by hand, which keeps the binding object for the observer
        // below.
        headerLayout.addView(header.root)
        header.conversationBack.setOnClickListener { findNavController().navigateUp() }
        header.root.findViewById<View>(R.id.conversationMoreAction)!!.setOnClickListener {
            SelectionSheetFragment().show(childFragmentManager, "Selection")
        }
        view.findViewById<View>(R.id.pickImageButton)!!.setOnClickListener { pickImage() }
        val list = view.findViewById<RecyclerView>(R.id.messageList)!!
        val adapter = ChatAdapter(items)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Both observers use viewLifecycleOwner, so they stop with this view and a recreated view
        // is not updated twice.
        viewModel.conversation.observe(viewLifecycleOwner, Observer<Conversation> { header.setConversation(it) })
        viewModel.state.observe(viewLifecycleOwner, Observer<AppState> {
            if (it.status == 3 || it.status == 4) {
                items.clear()
                // Status 3 or 4 carries the whole thread as a List, which replaces the rows
                // instead of adding to them; the view then scrolls to the last row.
                items.addAll(it.data as List<*>)
                adapter.notifyDataSetChanged()
                list.scrollToPosition(items.size - 1)
            }
        })
        // Loading starts only after both observers are registered.
        viewModel.load(conversationId)
        return view
    }

    /** Adds the picked image as a new message, after the disclaimer (agree: ConfirmDialogListener kind 2). */
    fun pickImage() {
        ImagePicker.pick(this, ConfirmDialogListener(this)) {
            viewModel.insert(
                ChatMessage(conversationId, ChatMessage.KIND_IMAGE, it.uri.toString(), System.currentTimeMillis(), MessageStatus.SENT)
            )
        }
    }

    /** The row chosen in SelectionSheetFragment. */
    fun onOptionSelected(id: Int) {
        val conversation = viewModel.conversation.value
        val navController = findNavController()
        when (id) {
            // Both call screens take the same arguments; the name falls back to an empty string,
            // and the image Uri may be null while the conversation is not loaded.
            R.id.sheetAudioCall, R.id.sheetFaceTime -> navController.navigate(
                if (id == R.id.sheetAudioCall) R.id.action_conversation_to_audio_call else R.id.action_conversation_to_face_time,
                bundleOf("name" to (conversation?.name ?: ""), "imageUri" to conversation?.imagePath)
            )
            R.id.sheetEditConversation -> navController.navigate(
                R.id.action_conversation_to_add_conversation, bundleOf("conversationId" to conversationId)
            )
            R.id.sheetEditMessage -> {
                // The last row is the message opened for editing; with no rows, nothing happens.
                val message = items.lastOrNull() as ChatMessage? ?: return
                navController.navigate(R.id.action_conversation_to_edit_message, bundleOf("messageId" to message.id))
            }
        }
    }
}
