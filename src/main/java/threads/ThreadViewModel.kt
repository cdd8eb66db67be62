/*
 * load starts two independent queries: one fills the conversation LiveData and one posts the
 * message list, with day headers, to state. The two results can arrive in either order. insert
 * stores a message and passes it, with this model, to PlaylistCallback. Errors from all three
 * subscriptions go to DispatchCallback.
 */
package threads

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.gallery.DispatchCallback
import app.gallery.PlaylistCallback
import app.model.AppState
import common.StateViewModel
import dates.DateHeaders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.ChatMessage
import model.Conversation

/**
 * One conversation and its messages. state holds the list shown: the messages in time order with a
 * date header before the first one of each day (status 3 when loaded, 4 after an insert).
 */
class ThreadViewModel(application: Application) : StateViewModel(application) {
    val conversation: MutableLiveData<Conversation> = MutableLiveData()

    fun load(conversationId: Long) {
        val itemDao = repository.itemDao
        disposables.add(itemDao.getConversationById(conversationId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ conversation.value = it }, DispatchCallback(this)))
        disposables.add(itemDao.getMessages(conversationId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state.value = AppState(withHeaders(it), 3, null, null) }, DispatchCallback(this)))
    }

    fun insert(message: ChatMessage) {
        disposables.add(repository.itemDao.insert(message).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PlaylistCallback(message, this), DispatchCallback(this)))
    }

    /**
     * Assumes the messages arrive sorted by time, because a header is added only when the day
     * differs from the previous message.
     */
    private fun withHeaders(messages: List<ChatMessage>): MutableList<Any?> {
        val items = ArrayList<Any?>()
        for (message in messages) {
            // items.last() is always a ChatMessage here, because each header is followed at once
            // by its message. For example, messages on 1 May 10:00, 1 May 18:00 and 2 May 09:00
            // give header, message, message, header, message.
            if (items.isEmpty() || DateHeaders.needsHeader(message.time, (items.last() as ChatMessage).time)) {
                items.add(DateHeaders.header(message.time))
            }
            items.add(message)
        }
        return items
    }
}
