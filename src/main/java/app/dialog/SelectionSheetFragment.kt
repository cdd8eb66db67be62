package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listener.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.ui.screen.conversation.ConversationFragment

/**
 * The conversation's more-action sheet: audio call, FaceTime, edit conversation or edit a message.
 * It is shown by a ConversationFragment and tells it the chosen row's id; cancel only closes it.
 */
class SelectionSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_selection_sheet, container, false)
        for (id in intArrayOf(R.id.sheetAudioCall, R.id.sheetFaceTime, R.id.sheetEditConversation, R.id.sheetEditMessage)) {
            view.findViewById<View>(id)!!.setOnClickListener {
                val fragment = requireParentFragment() as ConversationFragment
                dismiss()
                fragment.onOptionSelected(id)
            }
        }
        view.findViewById<View>(R.id.sheetCancel)!!.setOnClickListener(ViewClickListener(this))
        return view
    }
}
