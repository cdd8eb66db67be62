package editor

import androidx.room.EmptyResultSetException
import app.model.AppState
import conversation.AddConversationViewModel
import io.reactivex.functions.Consumer

/**
 * Kind 0: a load that finds no row (EmptyResultSetException) means a new conversation, so the
 * screen goes idle (1); any other error posts 6. Kind 1: a failed save posts 6.
 */
class ErrorConsumer(val viewModel: AddConversationViewModel, val kind: Int) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        if (kind == 0 && error is EmptyResultSetException) {
            viewModel.state.value = AppState(null, 1, null, null)
        } else {
            viewModel.state.value = AppState(null, 6, error, null)
        }
    }
}
