/*
 * Edits a single message loaded by id through EditorViewModel: when state reaches status 3, the
 * message is kept in a field and drawn. Both editors change that same object in place, then save
 * stores it through the view model and redraws it at once, without waiting for another load. Until
 * the message arrives, taps on the picture and time controls are ignored.
 */
package com.torvobex.messagetroll.ui.screen.editmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import app.dialog.TimePickerSheet
import app.model.AppState
import app.ui.listener.DismissDialogListener
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.mainactivity.MainActivity
import common.ImagePicker
import editors.EditorViewModel
import model.ChatMessage
import java.text.DateFormat

/**
 * Edits one message: pick image replaces its picture, the time row sets its time through
 * TimePickerSheet. Each change is stored at once.
 */
class EditMessageFragment : Fragment() {
    lateinit var mainActivity: MainActivity
    private lateinit var viewModel: EditorViewModel
    private var message: ChatMessage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as MainActivity
        viewModel = ViewModelProvider(this).get(EditorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_edit_message, container, false)
        view.findViewById<View>(R.id.pickImageButton)!!.setOnClickListener { pickImage() }
        view.findViewById<View>(R.id.timeRow)!!.setOnClickListener {
            val message = message ?: return@setOnClickListener
            // The sheet opens at the message's current time, and the chosen millis replace it on
            // the held object.
            TimePickerSheet(message.time, object : TimePickerSheet.TimeSelectListener {
                override fun onTimeSelected(millis: Long) {
                    message.time = millis
                    save(message)
                }
            }).show(childFragmentManager, "PickTime")
        }
        viewModel.state.observe(viewLifecycleOwner, Observer<AppState> {
            if (it.status == 3) {
                message = it.data as ChatMessage
                show(message!!)
            }
        })
        // The id comes from the arguments, and loading starts once the observer is in place.
        viewModel.load(requireArguments().getLong("messageId"))
        return view
    }

    /** Replaces the message's picture, after the disclaimer (agree: DismissDialogListener kind 1). */
    fun pickImage() {
        val message = message ?: return
        ImagePicker.pick(this, DismissDialogListener(this)) {
            message.content = it.uri.toString()
            save(message)
        }
    }

    private fun save(message: ChatMessage) {
        viewModel.save(message)
        show(message)
    }

    private fun show(message: ChatMessage) {
        // content holds the picture's Uri string, which Picasso loads into the image view; the
        // time is shown in the default locale's date-and-time format.
        Picasso.get().load(message.content).into(requireView().findViewById<ImageView>(R.id.messageImage)!!)
        requireView().findViewById<TextView>(R.id.messageTime)!!.text =
            DateFormat.getDateTimeInstance().format(message.time)
    }
}
