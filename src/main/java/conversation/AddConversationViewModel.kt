package conversation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.listener.AppViewModel
import model.Conversation

/**
 * The conversation being added or edited. conversation is the row saved on confirm (null until one
 * is loaded or created); loadedConversation tells the screen what was loaded to fill the form.
 */
class AddConversationViewModel(application: Application, val conversationId: Long) :
    AppViewModel(application) {

    @JvmField var conversation: Conversation? = null
    @JvmField var type = 0
    val loadedConversation: MutableLiveData<Conversation?> = MutableLiveData()

    class Factory(private val application: Application, private val conversationId: Long) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddConversationViewModel(application, conversationId) as T
        }
    }
}
