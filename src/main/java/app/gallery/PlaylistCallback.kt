package app.gallery

import androidx.media2.common.SessionPlayer
import androidx.media2.player.MediaPlayer

import io.reactivex.functions.Consumer
import dates.DateHeaders
import model.ChatMessage
import app.model.AppState
import threads.ThreadViewModel

/**
 * primary and secondary are read according to the method called. accept expects a ChatMessage and
 * a ThreadViewModel, and f expects a notifier and a track list.
 */
class PlaylistCallback private constructor(
    val primary: Any,
    val secondary: Any,
) : MediaPlayer.j0_2, Consumer<Any?> {

    constructor(notifier: MediaPlayer.e0_2, tracks: List<*>) : this(notifier as Any, tracks as Any)

    constructor(newMessage: ChatMessage, viewModel: ThreadViewModel) : this(newMessage as Any, viewModel as Any)

    override fun accept(value: Any?) {
        val newMessage = primary as ChatMessage
        val viewModel = secondary as ThreadViewModel
        // value is the id stored for the message and must be a non-null Long.
        newMessage.id = value as Long
        val state = viewModel.state.value!!
        val items = state.data as MutableList<*>
        val copied = ArrayList<Any?>()
        if (!items.isNullOrEmpty()) {
            for (item in items) {
                copied.add(item)
            }
        }
        // A date header goes before the message when the list is empty or when needsHeader finds
        // its day differs from the last item's, which is always a ChatMessage.
        if (copied.isEmpty() || DateHeaders.needsHeader(newMessage.time, (copied[copied.size - 1] as ChatMessage).time)) {
            copied.add(DateHeaders.header(newMessage.time))
        }
        copied.add(newMessage)
        viewModel.state.value = AppState(copied, 4, null, null)
    }

    override fun f(callback: SessionPlayer.PlayerCallback) {
        val notifier = primary as MediaPlayer.e0_2
        @Suppress("UNCHECKED_CAST")
        val tracks = secondary as List<SessionPlayer.TrackInfo>
        callback.onTracksChanged(notifier.`this$0`, tracks)
    }
}
