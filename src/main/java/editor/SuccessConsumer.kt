package editor

import app.model.AppState
import conversation.AddConversationViewModel
import io.reactivex.functions.Consumer
import model.Conversation

/**
 * Kind 0 takes the loaded conversation: it becomes the one to save and fills the form. Kind 1 takes
 * the id of the saved row and posts the saved state (3).
 */
class SuccessConsumer(val viewModel: AddConversationViewModel, val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        if (kind == 0) {
            val conversation = value as Conversation
            viewModel.conversation = conversation
            viewModel.type = conversation.type
            viewModel.loadedConversation.value = conversation
            viewModel.state.value = AppState(conversation, 1, null, null)
        } else {
            viewModel.state.value = AppState(value, 3, null, null)
        }
    }
}
